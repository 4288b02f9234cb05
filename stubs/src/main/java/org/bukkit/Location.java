// Bukkit API stand-in
package org.bukkit;

public record Location(String world, int x, int y, int z) {
    /**
     * Ignores the world, unlike Bukkit, which throws when the worlds differ.
     */
    public double distanceSquared(Location other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public int getBlockX() { return x; }
    public int getBlockY() { return y; }
    public int getBlockZ() { return z; }
}
