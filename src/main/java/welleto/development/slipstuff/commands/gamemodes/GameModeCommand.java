/*
 * Sets the caller's game mode to the one given at construction; each subclass supplies only the
 * mode and its permission node. The reply is the config's PName value with & codes translated,
 * followed by a green line naming the mode.
 */
package welleto.development.slipstuff.commands.gamemodes;

import welleto.development.slipstuff.SSUtilities.PlayerCommand;
import welleto.development.slipstuff.SlipStuff;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class GameModeCommand extends PlayerCommand {

    private final SlipStuff plugin;
    private final GameMode mode;

    public GameModeCommand(SlipStuff plugin, GameMode mode, String permission) {
        super(permission);
        this.plugin = plugin;
        this.mode = mode;
    }

    @Override
    protected void run(Player player, String label, String[] args) {
        player.setGameMode(mode);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("PName")) + ChatColor.GREEN + " Your game mode is now " + mode + ".");
    }
}
