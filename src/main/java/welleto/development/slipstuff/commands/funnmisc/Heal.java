/*
 * Command that sets the caller's health to 20, behind slipstuff.command.heal, leaving food
 * unchanged, and confirms in dark gray.
 */
package welleto.development.slipstuff.commands.funnmisc;

import welleto.development.slipstuff.SSUtilities.PlayerCommand;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Heal extends PlayerCommand {

    public Heal() {
        super("slipstuff.command.heal");
    }

    @Override
    protected void run(Player player, String label, String[] args) {
        player.setHealth(20);
        player.sendMessage(ChatColor.DARK_GRAY + "You have been healed.");
    }
}
