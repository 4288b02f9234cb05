// Bukkit API stand-in
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<?, ?> values) {
    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            // A missing parent key throws NullPointerException here, whereas Bukkit returns the
            // default.
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public boolean getBoolean(String path) { return get(path) instanceof Boolean value && value; }
    public int getInt(String path) { return get(path) instanceof Integer value ? value : 0; }
}
