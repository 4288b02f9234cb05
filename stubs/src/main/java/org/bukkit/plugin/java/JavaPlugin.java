// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File dataFolder;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() { }
    public void onDisable() { }
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try {
            // Throws when config.yml already exists, whereas Bukkit leaves it in place.
            Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            // Rereads the file on every call, where Bukkit caches it.
            return new FileConfiguration(new Yaml().load(Files.readString(new File(dataFolder, "config.yml").toPath())));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
