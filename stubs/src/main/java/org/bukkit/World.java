// Stand-in for the Bukkit API; see README.
package org.bukkit;

public class World {
    public int getHighestBlockYAt(int x, int z) { return 64; }

    @Override
    public String toString() { return "world"; }
}
