/*
 * Filters chat against a configured word list while the "blockedwords" switch is on. Each entry is
 * lowercased and checked as a substring of the lowercased message. A hit cancels the message and
 * warns the sender, and a sender holding the bypass permission has it allowed again. A bypassing
 * sender who also holds the reports permission causes a notice to every online holder of that
 * permission.
 */
package welleto.development.slipstuff.events;

import welleto.development.slipstuff.SlipStuff;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiSwear implements Listener {

    private final SlipStuff plugin;

    public AntiSwear(SlipStuff plugin){

        this.plugin = plugin;

    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event){
        FileConfiguration config = this.plugin.getConfig();

        Player p = event.getPlayer();

        String message = event.getMessage().toLowerCase();
        // addDefault only supplies an in-memory fallback, so the filter stays off unless the
        // config sets this key to true.
        config.addDefault("blockedwords", false);

        if (config.getBoolean("blockedwords")) {
            List<String> list = plugin.getConfig().getStringList("Blocked-Words");

            // The loop keeps going after a hit, so a message matching two entries warns the sender
            // twice. Matching is by substring, so an entry "ass" also hits "class".
            for (String swearWord : list) {
                if (message.contains(swearWord.toLowerCase())) {


                    p.sendMessage(ChatColor.RED + "" + "Your message was cancelled because it had a blocked word in it!");

                    event.setCancelled(true);

                    if (p.hasPermission("slipstuff.bypass.antiphrase")) {
                        p.sendMessage(ChatColor.YELLOW + "" + ChatColor.UNDERLINE + "Your message was allowed to bypass the chat filter since you have 'slipstuff.bypass.antiphrase'." );
                        event.setCancelled(false);

                        if (p.hasPermission("slipstuff.admin.antiphrasereports")) {
                            if(message.contains(swearWord.toLowerCase())){
                                for (Player admin : Bukkit.getOnlinePlayers()) {
                                    if (admin.hasPermission("slipstuff.admin.antiphrasereports")) {
                                        admin.sendMessage(ChatColor.RED + p.getDisplayName() + " used a blocked word/phrase! ");
                                    }
                                }
                                return;
                            }


                    }
                }
            }
        }


    }

    }}
