// Bukkit API stand-in
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;

public record Player(String getName, Location getLocation, List<String> permissions) implements Entity {
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName.getBytes()); }
    /**
     * Checks only the given list; Bukkit also applies operator status and permission defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println(getName + " got: " + message); }
}
