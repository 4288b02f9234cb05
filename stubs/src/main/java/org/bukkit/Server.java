// Bukkit API stand-in: loads the plug-in and plays one scene through it
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's interface, this server is also its own plugin manager.
 */
public record Server(List<Player> getOnlinePlayers, List<Listener> listeners) {
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Unlike Bukkit, there are no priorities or cancellation, and handler exceptions propagate
     * instead of being logged.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Location spot = new Location("world", 1, 64, 2);
        Player steve = new Player("Steve", spot, List.of(args));
        Server server = new Server(List.of(new Player("Admin", spot, List.of("creativesecurity.alert")), steve), new ArrayList<>());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.init(server, new File("plugins", description.get("name")));
        plugin.onEnable();
        server.callEvent(new PlayerInteractEvent(steve));
        ArmorStand stand = new ArmorStand(spot);
        stand.setCustomName("Free diamonds");
        stand.setPassenger(steve);
        server.callEvent(new EntitySpawnEvent(stand));
        System.out.println("ArmorStand name: " + stand.getCustomName() + ", rider: " + (stand.getPassenger() instanceof Player rider ? rider.getName() : null));
    }
}
