/*
 * Toggles whether a player may fly: either the caller, or the player named as the first argument.
 * Naming another player requires the flyothers node instead of fly. The on or off text comes from
 * the fly-on or fly-off config key, with & codes translated. When the target is someone else, that
 * text is echoed to the caller as well.
 */
package welleto.development.slipstuff.commands.funnmisc;

import welleto.development.slipstuff.SSUtilities.PlayerCommand;
import welleto.development.slipstuff.SlipStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class FlyCommand extends PlayerCommand {

    private final SlipStuff plugin;

    public FlyCommand(SlipStuff plugin) {
        super("slipstuff.command.fly");
        this.plugin = plugin;
    }

    @Override
    protected String permission(String[] args) {
        return args.length > 0 ? "slipstuff.command.flyothers" : super.permission(args);
    }

    @Override
    protected void run(Player player, String label, String[] args) {
        Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : player;
        // getPlayer gives null for a name that is not online, so the caller is told and nothing
        // changes.
        if (target == null) {
            player.sendMessage(ChatColor.RED + args[0] + " is not online.");
            return;
        }
        boolean on = !target.getAllowFlight();
        target.setAllowFlight(on);
        if (!on) {
            target.setFlying(false);
        }
        String message = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(on ? "fly-on" : "fly-off"));
        target.sendMessage(message);
        if (target != player) {
            player.sendMessage(ChatColor.GOLD + target.getName() + ": " + message);
        }
    }
}
