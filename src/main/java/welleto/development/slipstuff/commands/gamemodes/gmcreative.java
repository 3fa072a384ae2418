/*
 * Game mode command fixed to CREATIVE and gated by slipstuff.command.gmc; all behaviour lives in
 * GameModeCommand.
 */
package welleto.development.slipstuff.commands.gamemodes;

import welleto.development.slipstuff.SlipStuff;

import org.bukkit.GameMode;

public class gmcreative extends GameModeCommand {

    public gmcreative(SlipStuff plugin) {
        super(plugin, GameMode.CREATIVE, "slipstuff.command.gmc");
    }
}
