// Stand-in for the Bukkit API; see README.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static BukkitScheduler getScheduler() { return server; }
    public static CommandSender getConsoleSender() { return server.console; }
    /**
     * Matches the exact name only, ignoring case; Bukkit also matches a name prefix.
     */
    public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.players.values(); }
    public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
    public static boolean getOnlineMode() { return false; }
    public static String getVersion() { return "stand-in"; }
    public static String getName() { return "Stand-in server"; }
}
