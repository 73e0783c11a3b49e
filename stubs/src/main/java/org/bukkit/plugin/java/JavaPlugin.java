// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public File dataFolder;
    public Server getServer() { return Bukkit.server; }
    public Command getCommand(String name) { return Bukkit.server.commands.get(name); }
    /**
     * Null until assigned, unlike Bukkit's folder named after the plugin.
     */
    public File getDataFolder() { return dataFolder; }
    public void onEnable() { }
}
