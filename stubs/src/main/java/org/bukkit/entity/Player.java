// Stand-in for the Bukkit API; see README.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Declares only a small part of Bukkit's Player methods.
 */
public interface Player extends CommandSender {
    String getName();
    String getDisplayName();
    void setHealth(double health);
    void setFoodLevel(int food);
    void setGameMode(GameMode mode);
    boolean getAllowFlight();
    void setAllowFlight(boolean allow);
    void setFlying(boolean flying);
    boolean isInvulnerable();
    void setInvulnerable(boolean invulnerable);
    World getWorld();
    boolean teleport(Location location);
    void openInventory(Inventory inventory);
}
