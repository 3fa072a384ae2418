package welleto.development.slipstuff.commands.funnmisc;

import welleto.development.slipstuff.SSUtilities.PlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Opens an empty chest. Nothing keeps it, so what is put in is gone once it closes.
 */
public class trash extends PlayerCommand {

    public trash() {
        super("slipstuff.command.trash");
    }

    @Override
    protected void run(Player player, String label, String[] args) {
        player.openInventory(Bukkit.createInventory(player, 27, "Trash"));
    }
}
