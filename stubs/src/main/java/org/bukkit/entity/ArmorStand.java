// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand implements Entity {
    private final Location location;
    private String customName;
    private Entity passenger;

    public ArmorStand(Location location) { this.location = location; }
    public Location getLocation() { return location; }
    public String getCustomName() { return customName; }
    public void setCustomName(String customName) { this.customName = customName; }
    /**
     * Ignored in this stub; Bukkit shows or hides the name tag.
     */
    public void setCustomNameVisible(boolean visible) { }
    public Entity getPassenger() { return passenger; }
    public void setPassenger(Entity passenger) { this.passenger = passenger; }
}
