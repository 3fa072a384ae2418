/*
 * Teleports the caller to a random x and z, each within 5000 blocks of the origin, in the current
 * world. The player lands one block above the highest block there, and the coordinates are
 * reported back.
 */
package welleto.development.slipstuff.commands.funnmisc.rtp;

import welleto.development.slipstuff.SSUtilities.PlayerCommand;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class RandomTP extends PlayerCommand {

    private static final int RANGE = 5000;

    private final Random random = new Random();

    public RandomTP() {
        super("slipstuff.command.rtp");
    }

    @Override
    protected void run(Player player, String label, String[] args) {
        World world = player.getWorld();
        // The upper bound of nextInt is exclusive, so RANGE + 1 lets both -5000 and 5000 come up.
        int x = random.nextInt(-RANGE, RANGE + 1);
        int z = random.nextInt(-RANGE, RANGE + 1);
        int y = world.getHighestBlockYAt(x, z) + 1;
        player.teleport(new Location(world, x, y, z));
        player.sendMessage(ChatColor.GREEN + "You have been teleported to " + x + ", " + y + ", " + z + ".");
    }
}
