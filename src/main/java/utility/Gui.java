/*
 * Runs a two-step freeze dialog in two shared 9-slot inventories whose buttons come from the GUI
 * config. Confirm slot 3 freezes the target and opens the announce inventory, while confirm slot 5
 * ends with no freeze. Announce slot 3 broadcasts the stored message, and announce slot 5 sends it
 * to the clicker alone. Every ending clears both maps and closes the inventory.
 */
package utility;

import java.util.HashMap;
import java.util.Map;

import me.syterel.playerfreeze.PlayerFreeze;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The confirm and announce inventories: confirm button in slot 3, cancel in 5.
 */
public class Gui implements Listener {

    /**
     * Keyed by the target; holds the message that the announce step sends.
     */
    public Map<Player, String> confirmFreeze = new HashMap<>();
    /**
     * Keyed by the clicking player; it must hold their target before they click.
     */
    public Map<Player, Player> targetFreeze = new HashMap<>();

    private ConfigFile guiConfigFile;
    private PlayerFreeze plugin;
    private Inventory confirmGui = Bukkit.createInventory(null, 9, "Confirm Freeze");
    private Inventory announceGui = Bukkit.createInventory(null, 9, "Announce Freeze");

    public Gui(ConfigFile guiConfigFile, PlayerFreeze plugin){
        this.guiConfigFile = guiConfigFile;
        this.plugin = plugin;
        setButtons();
    }

    public Inventory getConfirmGui(){
        return confirmGui;
    }

    public void reloadGui(){
        guiConfigFile.reloadCfg();
        setButtons();
    }

    private void setButtons(){
        confirmGui.setItem(3, button("ConfirmInventory.button.confirm."));
        confirmGui.setItem(5, button("ConfirmInventory.button.cancel."));
        announceGui.setItem(3, button("AnnounceInventory.button.confirm."));
        announceGui.setItem(5, button("AnnounceInventory.button.cancel."));
    }

    private ItemStack button(String path){
        // A material name that is not a Material constant makes valueOf throw; for example
        // "LIME_WOOL" works but "lime" does not.
        ItemStack button = new ItemStack(Material.valueOf(guiConfigFile.getCfg().getString(path + "material")));
        ItemMeta meta = button.getItemMeta();
        // Turns "&aGo" into "§aGo".
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', guiConfigFile.getCfg().getString(path + "display-name")));
        button.setItemMeta(meta);
        return button;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event){
        Inventory inventory = event.getInventory();
        if(!confirmGui.equals(inventory) && !announceGui.equals(inventory)){
            return;
        }
        // Cancelling keeps players from taking the buttons.
        event.setCancelled(true);
        Player sender = (Player) event.getWhoClicked();
        Player target = targetFreeze.get(sender);

        // Returns without clearing the maps, because the announce step still reads them.
        if(event.getSlot() == 3 && inventory.equals(confirmGui)){
            plugin.frozenPlayers.add(target.getUniqueId());
            sender.openInventory(announceGui);
            return;
        } else if(event.getSlot() == 3){
            Bukkit.broadcastMessage(confirmFreeze.get(target));
        } else if(event.getSlot() == 5 && inventory.equals(announceGui)){
            sender.sendMessage(confirmFreeze.get(target));
        } else if(event.getSlot() != 5){
            return;
        }
        confirmFreeze.remove(target);
        targetFreeze.remove(sender);
        sender.closeInventory();
    }
}
