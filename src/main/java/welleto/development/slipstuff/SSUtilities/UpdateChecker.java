/*
 * Looks up the newest version string of a resource and hands it to a callback. The lookup runs off
 * the main thread, so the callback runs on the scheduler's worker thread. It reads the first token
 * from the base URL with the resource id appended.
 */
package welleto.development.slipstuff.SSUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads the latest published version of a SpigotMC resource. The address before the id can be
 * changed with the system property slipstuff.updateurl.
 */
public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void getVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            String url = System.getProperty("slipstuff.updateurl", "https://api.spigotmc.org/legacy/update.php?resource=");
            try (InputStream inputStream = new URL(url + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
                // Only the first whitespace-separated token is passed on, so a reply of '1.0
                // (latest)' gives '1.0'. An empty reply calls nothing.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                // When the request fails, the consumer is never called and only this log line
                // records it.
                this.plugin.getLogger().info("Unable to check for updates: " + exception.getMessage());
            }
        });
    }
}
