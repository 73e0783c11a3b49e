/*
 * Handles the /freeze command sent by players. A "reload" argument re-reads the config and the
 * GUI, while a player name toggles that player's frozen state. Unfreezing happens at once by
 * removing the target's UUID from the plugin's shared frozenPlayers list. Freezing needs a reason
 * and only stages a formatted broadcast in the Gui's confirmFreeze and targetFreeze maps, then
 * opens the confirmation inventory. The broadcast template comes from the config's "broadcast"
 * list and is color-translated in the constructor and again on each reload.
 */
package commands;

import java.util.ArrayList;
import java.util.List;

import me.syterel.playerfreeze.PlayerFreeze;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import utility.ConfigFile;
import utility.Gui;

public class Freeze implements CommandExecutor {

    private PlayerFreeze plugin;
    private FileConfiguration config;
    private ConfigFile configFile;
    /**
     * Broadcast lines with '&' color codes already translated; the %s slots are filled with the
     * target name, the sender name and the reason, in that order.
     */
    private List<String> defaultMessage;
    private Gui gui;

    public Freeze(PlayerFreeze plugin, ConfigFile configFile, Gui gui){
        this.plugin = plugin;
        this.configFile = configFile;
        config = configFile.getCfg();
        defaultMessage = translate(config.getStringList("broadcast"));
        this.gui = gui;
    }

    @Override
    public boolean onCommand(CommandSender sender,Command command, String label, String[] args) {
        // Every path returns true, so Bukkit never shows the usage text, even when permission or
        // arguments are missing; console senders get no reply at all.
        if (label.equalsIgnoreCase("freeze") && sender instanceof Player) {
            if (sender.hasPermission("easyplayerfreeze.freeze")) {
                Player senderPlayer = (Player) sender;
                if (args.length >= 1) { // Check if any arguments are given

                    // Reload
                    if (args[0].equalsIgnoreCase("reload")) {
                        // Reload needs this permission in addition to easyplayerfreeze.freeze.
                        if(senderPlayer.hasPermission("easyplayerfreeze.reload")) {
                            return reloadCommand(senderPlayer);
                        } else {
                            senderPlayer.sendMessage(ChatColor.GOLD + "EasyPlayerFreeze" + ChatColor.DARK_GRAY + " >> " + ChatColor.RED + "You do not have permission!");
                            return true;
                        }
                    }

                    // Freeze / Unfreeze Player Command
                    String targetName = args[0];

                    return freezeCommand(senderPlayer, args, targetName);

                }  // No Arguments Given Do Nothing
            }  // No Permission Do Nothing
        }   // Command is not /freeze or Not executed by a player do nothing.
        return true;
    }

    private boolean reloadCommand(Player senderPlayer){
        configFile.reloadCfg();
        // config is fetched again after reloadCfg so the broadcast rebuilt below uses the reloaded
        // values.
        config = configFile.getCfg();
        gui.reloadGui();
        senderPlayer.sendMessage(ChatColor.GOLD + "EasyPlayerFreeze" + ChatColor.DARK_GRAY + " >> " + ChatColor.WHITE + "Successfully reloaded config!");
        defaultMessage = translate(config.getStringList("broadcast"));
        return true;
    }

    private boolean freezeCommand(Player senderPlayer, String[] args, String targetName){
        if(Bukkit.getOfflinePlayer(targetName).getPlayer() != null) { // Player online?
            Player target = Bukkit.getPlayer(targetName);
            // Membership in frozenPlayers decides the action: present means unfreeze now, absent
            // means start the freeze confirmation.
            if (plugin.frozenPlayers.contains(target.getUniqueId())) { // Player is already frozen
                plugin.frozenPlayers.remove(target.getUniqueId());
                String unfreeze = "By " + senderPlayer.getDisplayName();
                // Title timings are in ticks (20 fade-in, 40 stay, 20 fade-out), which is about 1,
                // 2 and 1 seconds at 20 ticks per second.
                target.sendTitle( ChatColor.UNDERLINE + "You Have Been Unfrozen",unfreeze,20,40,20);

                senderPlayer.sendMessage(ChatColor.GOLD + "EasyPlayerFreeze " + ChatColor.DARK_GRAY + ">> " + ChatColor.WHITE + target.getDisplayName() + " Has Been Unfrozen");
                return true;
            } // End of Unfreeze Code.

            else { // Confirm freeze gui.
                // With only a name given, nothing happens and no message is sent.
                if (args.length >= 2) { // Only continue if a reason is given

                    StringBuilder freezeReason = new StringBuilder();
                    // Blanking the name leaves only reason words for the loop; args
                    // ["Steve","x","ray"] give " x ray ", with a leading space from the empty
                    // element and a trailing space.
                    args[0] = "";

                    for (String reasonPart : args) {
                        freezeReason.append(reasonPart + " ");
                    }

                    // Formatting the custom message

                    String output = String.join("\n", defaultMessage);
                    // A template with fewer than three %s drops the extra values, and one with
                    // more throws MissingFormatArgumentException.
                    String message = String.format(output, target.getName(), senderPlayer.getName(), freezeReason.toString());

                    // confirmFreeze is keyed by target and targetFreeze by sender; frozenPlayers
                    // itself is not changed here.
                    gui.confirmFreeze.put(target, message);
                    gui.targetFreeze.put(senderPlayer, target);

                    senderPlayer.openInventory(gui.getConfirmGui());
                }
            } // End of Freeze Code.

        } else{ // Player not online Notify
            senderPlayer.sendMessage(ChatColor.GOLD + "EasyPlayerFreeze " + ChatColor.DARK_GRAY + ">>" + ChatColor.WHITE + " No such player exists!");
        }
        return true;
    }

    /**
     * Builds a new list in which each '&' color code becomes Bukkit's section-sign code; the input
     * list is left as is, and an empty list yields an empty list.
     */
    private List<String> translate(List<String> list){
        List<String> translated = new ArrayList<>();
        for(String string : list){
            translated.add(ChatColor.translateAlternateColorCodes('&', string));
        }
        return translated;
    }

}
