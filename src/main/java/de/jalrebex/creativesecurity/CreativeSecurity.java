/*
 * Bukkit plugin that strips custom names from newly spawned armor stands and alerts staff about
 * it. Player interactions are timestamped into a shared map. When an armor stand spawns, that map
 * is searched for a recent interactor nearby, who is treated as the placer and has their
 * permission checked. Config values are read fresh on every event.
 */
package de.jalrebex.creativesecurity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CreativeSecurity extends JavaPlugin implements Listener {
    private final String PERMISSION_ARMORSTAND = "creativesecurity.armorstand";
    private final String PERMISSION_ALERT = "creativesecurity.alert";
    /**
     * Maps player UUID to that player's last interaction time in milliseconds; a later interaction
     * overwrites the earlier entry.
     */
    private Map<UUID, Long> interacted = new HashMap<>();

    @Override
    public void onEnable() {
        // Handlers read the config lazily, so registering before the config file exists is
        // harmless.
        getServer().getPluginManager().registerEvents(this, this);

        createConfig();
    }

    @Override
    public void onDisable() {
    }

    public void createConfig() {
        File file = new File(getDataFolder().toString() + File.separator + "config.yml");

        // The default is written only when the file is missing, so edits an admin has made survive
        // a restart.
        if(!file.exists()) {
            saveDefaultConfig();
        }
    }

    public void alert(String message) {
        // Only players holding the alert permission receive the message, and only while alerts is
        // true.
        if(getConfig().getBoolean("alerts")) {
            for(Player admin : getServer().getOnlinePlayers()) {
                if(admin.hasPermission(PERMISSION_ALERT)) {
                    admin.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "CreativeSecurity: " + ChatColor.GRAY + message);
                }
            }
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Timestamps are recorded only under the same flag that makes onEntitySpawn read them.
        if(getConfig().getBoolean("armorstand.check-permission")) {
            Player player = event.getPlayer();
            interacted.put(player.getUniqueId(), System.currentTimeMillis());
        }
    }

    @EventHandler
    public void onEntitySpawn(EntitySpawnEvent event) {
        if (event.getEntity() instanceof ArmorStand) {
            ArmorStand armorStand = (ArmorStand) event.getEntity();

            boolean disableriding = getConfig().getBoolean("armorstand.disable-riding");
            boolean removename = getConfig().getBoolean("armorstand.remove-name");
            boolean removenameglobal = getConfig().getBoolean("armorstand.remove-name-global");
            boolean checkpermission = getConfig().getBoolean("armorstand.check-permission");

            // Defaults to true, so with the check off or no placer found, names are stripped only
            // by remove-name-global.
            boolean haspermission = true;
            Player placer = null;
            if(checkpermission) {
                // The first nearby player who interacted recently is taken as the one who placed it
                for (Player player : getServer().getOnlinePlayers()) {
                    if (interacted.containsKey(player.getUniqueId())) {
                        // Elapsed time since that player's last interaction; for example, 300 ms
                        // with a place-time of 500 passes.
                        long time = System.currentTimeMillis() - interacted.get(player.getUniqueId());

                        if (time <= getConfig().getInt("armorstand.place-time")) {
                            // The world is compared first because Bukkit's distanceSquared throws
                            // an IllegalArgumentException for locations in different worlds.
                            if (player.getWorld().equals(armorStand.getWorld())
                                    && player.getLocation().distanceSquared(armorStand.getLocation()) <= 64) {
                                placer = player;
                                if (!player.hasPermission(PERMISSION_ARMORSTAND)) {
                                    haspermission = false;
                                }
                                // The first match in online-player order wins, even if that player
                                // has permission.
                                break;
                            }
                        }
                    }
                }
            }

            if(disableriding) {
                armorStand.setPassenger(null);
            }

            // With remove-name on and global off, a name is stripped only when a found placer
            // lacks permission; with global on, every named stand is stripped.
            if ((removename || removenameglobal) && (!haspermission || removenameglobal) && armorStand.getCustomName() != null) {
                armorStand.setCustomNameVisible(false);
                armorStand.setCustomName(null);

                // The placer is null when no recent nearby interactor matched, so a generic alert
                // is sent instead.
                if(placer != null) {
                    alert(placer.getName() + " tried placing an ArmorStand with a name (" + armorStand.getLocation().getBlockX() + ", " + armorStand.getLocation().getBlockY() + ", " + armorStand.getLocation().getBlockZ() + ")");
                }
                else {
                    alert("Blocked spawning named ArmorStand at " + armorStand.getLocation().getBlockX() + ", " + armorStand.getLocation().getBlockY() + ", " + armorStand.getLocation().getBlockZ());
                }
            }
        }
    }
}
