// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    private final String title;
    private final Map<Integer, ItemStack> items = new TreeMap<>();

    public Inventory(String title) { this.title = title; }
    public void setItem(int slot, ItemStack item) { items.put(slot, item); }

    /**
     * Lists items by ascending slot, which Bukkit's Inventory does not.
     */
    public String toString() {
        String text = title;
        for (int slot : items.keySet()) text += "\n" + slot + " " + items.get(slot).getType() + " " + items.get(slot).getItemMeta().displayName;
        return text;
    }
}
