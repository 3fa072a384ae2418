// Stand-in for the Bukkit API; see README.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin, CommandExecutor {
    private final List<Command> commands = new ArrayList<>();
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;
    private boolean enabled;

    @SuppressWarnings("unchecked")
    public final void init(Map<String, Object> yml, File dataFolder) {
        description = new PluginDescriptionFile(yml);
        this.dataFolder = dataFolder;
        ((Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of()))
                .forEach((name, cmd) -> commands.add(new Command(name, cmd == null ? Map.of() : cmd, this)));
    }

    public void onEnable() {}
    public void onDisable() {}

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public final void setEnabled(boolean enabled) {
        // Hooks run on every call here; Bukkit runs them only when the state changes.
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
    }

    @Override public boolean isEnabled() { return enabled; }
    @Override public PluginDescriptionFile getDescription() { return description; }
    @Override public File getDataFolder() { return dataFolder; }
    @Override public Logger getLogger() { return Logger.getLogger(description.getName()); }
    public Server getServer() { return Bukkit.getServer(); }

    public Command getCommand(String name) {
        for (Command c : commands) if (c.getName().equalsIgnoreCase(name) || c.getAliases().contains(name.toLowerCase())) return c;
        return null;
    }

    /**
     * Private here, public in Bukkit's JavaPlugin.
     */
    private InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            // No null check here, unlike Bukkit, which skips defaults when the jar has no
            // config.yml.
            Map<String, Object> defaults = new Yaml().load(getResource("config.yml"));
            defaults.forEach(config::addDefault);
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        try (InputStream in = getResource("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
