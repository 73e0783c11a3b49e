// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // Invalid YAML throws here; Bukkit logs it.
            config.root = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException missing) { }
        return config;
    }
}
