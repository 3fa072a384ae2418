/*
 * Game mode command fixed to SURVIVAL and gated by slipstuff.command.gms; all behaviour lives in
 * GameModeCommand.
 */
package welleto.development.slipstuff.commands.gamemodes;

import welleto.development.slipstuff.SlipStuff;

import org.bukkit.GameMode;

public class gmsurvival extends GameModeCommand {

    public gmsurvival(SlipStuff plugin) {
        super(plugin, GameMode.SURVIVAL, "slipstuff.command.gms");
    }
}
