/*
 * Game mode command fixed to SPECTATOR and gated by slipstuff.command.gmsp; all behaviour lives in
 * GameModeCommand.
 */
package welleto.development.slipstuff.commands.gamemodes;

import welleto.development.slipstuff.SlipStuff;

import org.bukkit.GameMode;

public class gmspectator extends GameModeCommand {

    public gmspectator(SlipStuff plugin) {
        super(plugin, GameMode.SPECTATOR, "slipstuff.command.gmsp");
    }
}
