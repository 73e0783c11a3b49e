// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    public static Server server;
    /**
     * Exact-name match here; Bukkit also matches name prefixes.
     */
    public static Player getPlayer(String name) { return server.players.get(name); }
    public static Player getOfflinePlayer(String name) { return new Player(name); }
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(title); }
    public static void broadcastMessage(String message) { server.players.values().forEach(player -> player.sendMessage(message)); }
}
