// Stand-in for the Bukkit API; see README.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
    protected final Player player;

    public PlayerEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
