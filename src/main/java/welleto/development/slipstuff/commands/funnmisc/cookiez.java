/*
 * Handles /cookiez as a joke command: a player holding slipstuff.command.cookiez gets a reply
 * chosen by the first argument, a player without it gets a denial naming that permission, and any
 * other sender only causes a line on standard output.
 */
package welleto.development.slipstuff.commands.funnmisc;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cookiez implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any non-player sender, such as the console or a command block, falls to the else branch,
        // which writes to System.out rather than replying to the sender.
        if (sender instanceof Player) {

            // Treat the sender as a player

            Player player = (Player) sender;

            if (player.hasPermission("slipstuff.command.cookiez")) {

                // Just something funny

                if(args.length > 0) {
                    // Only args[0] is checked, ignoring case, so /cookiez MONSTER matches and any
                    // further words are ignored.
                    if(args[0].equalsIgnoreCase("monster")) {
                        player.sendMessage("Cookies 4 Life");
                    } else if(args[0].equalsIgnoreCase("cookiemonster")) {
                        player.sendMessage(ChatColor.DARK_RED + "Cookie Monster wants a word with you...");
                    } else {
                        player.sendMessage("Try /cookiez monster or /cookiez cookiemonster :)");
                    }
                } else {
                    player.sendMessage(ChatColor.LIGHT_PURPLE + "You want to steal da cookiez?! Try /cookiez monster :)");
                    player.sendMessage(ChatColor.DARK_RED + "You have annoyed the Cookie Monster...");
                }

                // End of fun

            } else {

                // Player doesn't have permission

                player.sendMessage(ChatColor.DARK_RED + "You do not have the permission to use this command!");
                player.sendMessage(ChatColor.GOLD + "(slipstuff.command.cookiez)");

                // End of non permitted warning

            }

        } else {

            // Console tried to run command, just make the console entertained

            System.out.println("To get da cookiez you have to be a player...");

        }

        // Always true, so Bukkit never shows the plugin.yml usage text, even for unknown
        // arguments.
        return true;
    }
}
