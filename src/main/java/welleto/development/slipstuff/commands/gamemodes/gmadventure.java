/*
 * Game mode command fixed to ADVENTURE and gated by slipstuff.command.gma; all behaviour lives in
 * GameModeCommand.
 */
package welleto.development.slipstuff.commands.gamemodes;

import welleto.development.slipstuff.SlipStuff;

import org.bukkit.GameMode;

public class gmadventure extends GameModeCommand {

    public gmadventure(SlipStuff plugin) {
        super(plugin, GameMode.ADVENTURE, "slipstuff.command.gma");
    }
}
