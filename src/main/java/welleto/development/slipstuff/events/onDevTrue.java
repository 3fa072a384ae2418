/*
 * On each join, while "DevMode" is true in the plugin config (it defaults to false), each player
 * holding the developer-mode permission receives the configured "PName" line with ampersand color
 * codes translated. Fixed warning lines follow, and the console gets a notice as well.
 */
package welleto.development.slipstuff.events;

import welleto.development.slipstuff.SlipStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onDevTrue implements Listener {

    private SlipStuff plugin;

    /**
     * This leaves plugin null while onPlayerJoin reads it, so the listener must be built with the
     * plugin.
     */
    public onDevTrue(){

    }

    public onDevTrue(SlipStuff plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        FileConfiguration config = this.plugin.getConfig();
        config.addDefault("DevMode", false);
        if (config.getBoolean("DevMode")) {
            Player p = e.getPlayer();
            if (p.hasPermission("slipstuff.command.developermode.true")){
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("PName")));
                p.sendMessage(ChatColor.GREEN + "Please Note: SlipStuff has DEVELOPER MODE set to TRUE.");
                p.sendMessage(ChatColor.GOLD + "This means that there *WILL* be bugs and issues.");
                p.sendMessage(ChatColor.AQUA + "If you think this is a mistake, please contact your 'System Administrator'.");
                p.sendMessage(ChatColor.DARK_GREEN + "You are receiving this due to you having /op or the permission slipstuff.command.developermode.true ");
                p.sendMessage(ChatColor.YELLOW + "Dev Code: 91");
                if (p instanceof Player){
                    // This is written once for each qualifying join, so the console repeats it for
                    // every permitted player who joins.
                    Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "Please note that Developer Mode is set to TRUE in config.yml.");
                }
            }
    }
}}
