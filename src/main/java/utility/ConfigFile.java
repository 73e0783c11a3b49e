/*
 * Pairs a YAML file in the plugin's data folder with its loaded contents: it is read on
 * construction, reread by reloadCfg, and written back by saveCfg, which prints I/O errors instead
 * of throwing them.
 */
package utility;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, read when created.
 */
public class ConfigFile {

    private File file;
    private FileConfiguration cfg;

    public ConfigFile(JavaPlugin plugin, String fileName){
        file = new File(plugin.getDataFolder(), fileName);
        reloadCfg();
    }

    public FileConfiguration getCfg(){
        return cfg;
    }

    public void saveCfg(){
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadCfg(){
        // Replaces the object, so a configuration fetched earlier by getCfg keeps the old values.
        cfg = YamlConfiguration.loadConfiguration(file);
    }
}
