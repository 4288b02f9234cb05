// Bukkit API stand-in
package org.bukkit;

/**
 * Only three of Bukkit's chat colours exist in this stub.
 */
public enum ChatColor {
    RED, BOLD, GRAY;

    @Override
    public String toString() { return "\u00a7" + "cl7".charAt(ordinal()); }
}
