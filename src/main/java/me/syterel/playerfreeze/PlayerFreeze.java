/*
 * Main plugin class. On enable it writes default entries into two YAML configs, builds the Gui,
 * registers the Gui and itself as event listeners, and binds /freeze to a Freeze executor. It owns
 * frozenPlayers, the UUID list that Freeze edits and that onMovement reads to stop frozen players
 * moving. setUp must run before the Gui and Freeze are built, because both receive the ConfigFile
 * objects it creates.
 */
package me.syterel.playerfreeze;

import commands.Freeze;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

import utility.ConfigFile;
import utility.Gui;

public final class PlayerFreeze extends JavaPlugin implements Listener {

    /**
     * Holds player UUIDs. A player stays frozen only while present in this list.
     */
    public List<UUID> frozenPlayers = new ArrayList<>();

    public ConfigFile configFile;
    public ConfigFile guiConfigFile;
    private Gui gui;

    @Override
    public void onEnable() {
        this.setUp();

        this.gui = new Gui(guiConfigFile, this);

        this.getServer().getPluginManager().registerEvents(gui, this);
        this.getServer().getPluginManager().registerEvents(this, this);

        // getCommand returns null when "freeze" is not declared in plugin.yml, so setExecutor
        // would then throw a NullPointerException.
        this.getCommand("freeze").setExecutor(new Freeze(this, configFile, gui));
    }//onEnable

    private void setUp(){
        this.configFile = new ConfigFile(this, "Config.yml");
        FileConfiguration config = configFile.getCfg();

        // Defaults are written only when "broadcast" is absent, so an edited list survives
        // restarts; its three %s slots follow the target, sender, reason order used by Freeze.
        if(!config.contains("broadcast")){
            List<String> broadcast =  new ArrayList<>();
            broadcast.add(ChatColor.AQUA + "------------------");
            broadcast.add(ChatColor.DARK_GRAY + ">> " + ChatColor.WHITE + ChatColor.BOLD + "%s Has Been Frozen");
            broadcast.add(ChatColor.DARK_GRAY + ">> " + ChatColor.WHITE + ChatColor.BOLD + "Frozen By %s");
            broadcast.add(ChatColor.DARK_GRAY + ">> " + ChatColor.WHITE + ChatColor.BOLD + "For %s");
            broadcast.add(ChatColor.AQUA + "------------------");

            config.set("broadcast",broadcast);
            // The main config is saved only when defaults were added.
            configFile.saveCfg();
        }

        // GUI settings

        this.guiConfigFile = new ConfigFile(this, "GuiConfig.yml");
        FileConfiguration guiConfig = guiConfigFile.getCfg();

        // Each section gets its defaults only when missing as a whole, so a present section
        // lacking one key is left unchanged. Materials are stored as enum names such as LIME_WOOL.
        if(!guiConfig.contains("ConfirmInventory")) {
            guiConfig.set("ConfirmInventory.button.confirm.display-name", ChatColor.GREEN + "Confirm Freeze");
            guiConfig.set("ConfirmInventory.button.cancel.display-name", ChatColor.RED + "Cancel Freeze");
            guiConfig.set("ConfirmInventory.button.confirm.material", Material.LIME_WOOL.toString());
            guiConfig.set("ConfirmInventory.button.cancel.material", Material.RED_WOOL.toString());
        }

        if(!guiConfig.contains("AnnounceInventory")) {

            guiConfig.set("AnnounceInventory.button.confirm.display-name", ChatColor.GREEN + "Public");
            guiConfig.set("AnnounceInventory.button.cancel.display-name", ChatColor.RED + "Silent");
            guiConfig.set("AnnounceInventory.button.confirm.material", Material.LIME_WOOL.toString());
            guiConfig.set("AnnounceInventory.button.cancel.material", Material.ORANGE_WOOL.toString());

        }

        // Unlike the main config, the GUI config is saved on every enable, whether or not defaults
        // were added.
        guiConfigFile.saveCfg();

    }//setUp

    public Gui getGuiInstance(){
        return this.gui;
    }

    @EventHandler
    public void  onMovement(PlayerMoveEvent event){
        // Cancelling the event keeps the player at the event's from location for every move,
        // including head rotation; the list lookup runs on each move event.
        if(frozenPlayers.contains(event.getPlayer().getUniqueId())){
            event.setCancelled(true);
        }
    }

}//End of Object
