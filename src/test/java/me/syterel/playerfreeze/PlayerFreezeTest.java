/*
 * Drives the plugin end to end through the simulated server with typed lines such as "Steve click
 * 3". Each test then checks the chat that each player received and whether moves are cancelled.
 * Every test starts with a fresh data folder and an enabled plugin; Steve holds the freeze and
 * reload permissions and Alex holds neither.
 */
package me.syterel.playerfreeze;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class PlayerFreezeTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own nanoTime-named folder.
     */
    private Path folder = Path.of("target/" + System.nanoTime() + "/PlayerFreeze");
    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getParent().toFile());
        run("Steve join easyplayerfreeze.freeze easyplayerfreeze.reload", "Alex join");
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) server.handle(line);
    }

    private void edit(String name, String from, String to) throws Exception {
        Path file = folder.resolve(name);
        Files.writeString(file, Files.readString(file).replace(from, to));
    }

    private String shown(String player) {
        return String.join("\n", server.players.get(player).shown);
    }

    @Test
    public void enableWritesDefaultsAndKeepsEdits() throws Exception {
        // The second start re-enables the plugin over the edited file, and the edit must survive.
        edit("Config.yml", "For %s", "&cFor %s");
        start();
        assertTrue(Files.readString(folder.resolve("Config.yml")).contains("&cFor %s"));
    }

    @Test
    public void reloadNeedsPermissionAndReadsBothFiles() throws Exception {
        edit("Config.yml", "For %s", "&cFor %s");
        edit("GuiConfig.yml", "aPublic, material: LIME", "aGo, material: RED");
        // Bob lacks the reload permission, while Steve's reload reads both edits, so the announce
        // inventory shows the red button and Alex receives the recoloured reason.
        run("Bob join easyplayerfreeze.freeze", "Bob /freeze reload", "Steve /freeze reload", "Steve /freeze Alex x", "Steve click 3", "Steve click 3");
        assertTrue(shown("Bob").contains("You do not have permission!"));
        assertTrue(shown("Steve").contains("3 RED_WOOL §aGo"));
        assertTrue(shown("Alex").contains("§cFor  x"));
    }

    @Test
    public void freezeBroadcastsStopsMovesUntilUnfrozen() throws Exception {
        run("Steve /freeze Alex x", "Steve click 3", "Steve click 3");
        assertTrue(shown("Alex").matches("(?s).*Alex Has Been Frozen.*Frozen By Steve.*For  x .*"));
        assertTrue(shown("Steve").endsWith(shown("Alex")));
        // Rejoining makes a new Player object, yet Alex's moves stay cancelled.
        run("Alex join");
        assertTrue(server.handle("Alex move"));
        assertFalse(server.handle("Steve move"));
        // After /freeze with no reason, Alex can move again.
        run("Steve /freeze Alex");
        assertFalse(server.handle("Alex move"));
    }

    @Test
    public void cancelSilentAndRefusedFreezes() throws Exception {
        run("Steve /freeze Alex x", "Steve click 5", "Alex /freeze Steve x", "Steve /freeze Alex", "Steve /freeze Nobody x");
        assertFalse(server.handle("Alex move") || server.handle("Steve move"));
        assertTrue(shown("Steve").endsWith("Cancel Freeze\n§6EasyPlayerFreeze §8>>§f No such player exists!"));
        // Cancelling in the announce step still freezes Alex but sends the message to Steve only.
        run("Steve /freeze Alex x", "Steve click 3", "Steve click 5");
        assertTrue(server.handle("Alex move"));
        assertTrue(shown("Alex").isEmpty() && shown("Steve").endsWith("x \n§b------------------"));
    }
}
