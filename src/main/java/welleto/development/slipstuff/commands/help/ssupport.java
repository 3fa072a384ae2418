/*
 * Sends the calling player one yellow line with the support link, behind
 * slipstuff.command.supportlink; arguments are ignored.
 */
package welleto.development.slipstuff.commands.help;

import welleto.development.slipstuff.SSUtilities.PlayerCommand;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ssupport extends PlayerCommand {

    public ssupport() {
        super("slipstuff.command.supportlink");
    }

    @Override
    protected void run(Player player, String label, String[] args) {
        player.sendMessage(ChatColor.YELLOW + "Discord: https://links.example/dc");
    }
}
