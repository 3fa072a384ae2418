/*
 * Sets invulnerability on the caller. Under the ungod label it always turns off; under any other
 * label it flips the current state, so /god twice gives on, then off. The reply comes from the
 * god-on or god-off config key.
 */
package welleto.development.slipstuff.commands.funnmisc;

import welleto.development.slipstuff.SSUtilities.PlayerCommand;
import welleto.development.slipstuff.SlipStuff;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class God extends PlayerCommand {

    private final SlipStuff plugin;

    public God(SlipStuff plugin) {
        super("slipstuff.command.god");
        this.plugin = plugin;
    }

    @Override
    protected void run(Player player, String label, String[] args) {
        boolean on = !label.equalsIgnoreCase("ungod") && !player.isInvulnerable();
        player.setInvulnerable(on);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(on ? "god-on" : "god-off")));
    }
}
