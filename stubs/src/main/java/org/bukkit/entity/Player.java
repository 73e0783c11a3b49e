// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    public final List<String> shown = new ArrayList<>();
    public Inventory openInventory;
    private final String name;
    private final List<String> permissions;

    public Player(String name, String... permissions) { this.name = name; this.permissions = List.of(permissions); }

    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Player getPlayer() { return Bukkit.getPlayer(name); }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public void sendMessage(String message) { shown.add(message); System.out.println("[" + name + "] " + message); }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { sendMessage(title + " " + subtitle); }
    /**
     * Bukkit sends no chat message on opening; this records the inventory's text as one.
     */
    public void openInventory(Inventory inventory) { sendMessage((openInventory = inventory).toString()); }
    public void closeInventory() { openInventory = null; }
}
