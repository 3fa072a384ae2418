/*
 * Replaces the quit broadcast with a colored farewell naming the player, unless "leavemsg" is set
 * to false in the plugin config. The default of true applies when the key is absent.
 */
package welleto.development.slipstuff.events;

import welleto.development.slipstuff.SlipStuff;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {

    SlipStuff plugin;

    public PlayerLeave(SlipStuff plugin){
        this.plugin = plugin;
    }

    /**
     * The handler reads plugin, which this constructor leaves null, so registration must use the
     * other constructor.
     */
    public PlayerLeave() {

    }

    @EventHandler
    void onPlayerQuit(PlayerQuitEvent q){
        FileConfiguration config = this.plugin.getConfig();
        config.addDefault("leavemsg", true);
        if (config.getBoolean("leavemsg")){
            Player p = q.getPlayer();
            q.setQuitMessage(ChatColor.GOLD + "See you later " + ChatColor.GREEN + p.getDisplayName());
        }

    }


}
