/*
 * Command that sets the calling player's food level to 20, behind slipstuff.command.feed, and
 * leaves health as it was.
 */
package welleto.development.slipstuff.commands.funnmisc;

import welleto.development.slipstuff.SSUtilities.PlayerCommand;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Feed extends PlayerCommand {

    public Feed() {
        super("slipstuff.command.feed");
    }

    @Override
    protected void run(Player player, String label, String[] args) {
        player.setFoodLevel(20);
        player.sendMessage(ChatColor.GOLD + "You have been fed.");
    }
}
