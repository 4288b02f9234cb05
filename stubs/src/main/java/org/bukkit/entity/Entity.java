// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    Location getLocation();
    /**
     * Gives the world's name, not a World object as Bukkit does.
     */
    default String getWorld() { return getLocation().world(); }
}
