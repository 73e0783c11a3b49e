// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
    private final int slot;
    public InventoryClickEvent(Player player, int slot) { super(player); this.slot = slot; }
    public Player getWhoClicked() { return player; }
    /**
     * Reads the player's open inventory, unlike Bukkit, which uses the event's view.
     */
    public Inventory getInventory() { return player.openInventory; }
    public int getSlot() { return slot; }
}
