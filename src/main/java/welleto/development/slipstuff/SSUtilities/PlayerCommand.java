/*
 * Runs a command for players only. onCommand asks permission(args) for the node and checks it,
 * then calls the subclass's run. When the check fails, the player is told the missing node in
 * gold.
 */
package welleto.development.slipstuff.SSUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command for players only, behind a permission, answered as /cookiez answers.
 */
public abstract class PlayerCommand implements CommandExecutor {

    private final String permission;

    protected PlayerCommand(String permission) {
        this.permission = permission;
    }

    /**
     * This ignores args by default. A subclass can override it to require a different node
     * depending on the arguments.
     */
    protected String permission(String[] args) {
        return permission;
    }

    protected abstract void run(Player player, String label, String[] args);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            String permission = permission(args);
            if (player.hasPermission(permission)) {
                run(player, label, args);
            } else {
                player.sendMessage(ChatColor.DARK_RED + "You do not have the permission to use this command!");
                player.sendMessage(ChatColor.GOLD + "(" + permission + ")");
            }
        } else {
            System.out.println("You need to be a player to use this command!");
        }
        // Returning true even after a refusal keeps Bukkit from also printing the usage line.
        return true;
    }
}
