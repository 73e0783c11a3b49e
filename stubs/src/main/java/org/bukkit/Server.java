// Minecraft server stand-in: enables the plug-in in plugin.yml and plays typed player actions.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    /**
     * org.bukkit.Server is an interface that the server software implements; this class instead
     * reads plugin.yml from the classpath, instantiates its main class and calls onEnable itself.
     */
    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    // True when a move is cancelled.
    public boolean handle(String line) throws Exception {
        String[] words = line.split(" ");
        String[] rest = Arrays.copyOfRange(words, 2, words.length);
        Player player = players.get(words[0]);
        Command command = commands.get(words[1].substring(1));
        switch (words[1]) {
            case "join" -> players.put(words[0], new Player(words[0], rest));
            case "click" -> pluginManager.callEvent(new InventoryClickEvent(player, Integer.parseInt(rest[0])));
            case "move" -> { return pluginManager.callEvent(new PlayerMoveEvent(player)); }
            default -> command.executor.onCommand(player, command, words[1].substring(1), rest);
        }
        return false;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) System.out.print(server.handle(in.nextLine()) ? "move cancelled\n" : "");
    }
}
