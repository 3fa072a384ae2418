/*
 * Replaces the server's join broadcast with a colored welcome naming the player and the configured
 * server name, unless "joinmsg" is set to false.
 */
package welleto.development.slipstuff.events;

import welleto.development.slipstuff.SlipStuff;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    SlipStuff plugin;

    public PlayerJoin(SlipStuff plugin){
        this.plugin = plugin;
    }

    /**
     * This leaves plugin null while onPlayerJoin reads it, so registration needs the plugin
     * constructor.
     */
    public PlayerJoin() {

    }

    @EventHandler
    void onPlayerJoin(PlayerJoinEvent e){
        FileConfiguration config = this.plugin.getConfig();
        config.addDefault("joinmsg", true);
        if (config.getBoolean("joinmsg")){
            Player p = e.getPlayer();
            // Ampersand color codes in "servername" are translated along with the appended green
            // text.
            e.setJoinMessage(ChatColor.AQUA + p.getDisplayName() + "" + ChatColor.RED + " Welcome to " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("servername") + "" + ChatColor.GREEN + " hope you enjoy your time!"));
        }

    }

}
