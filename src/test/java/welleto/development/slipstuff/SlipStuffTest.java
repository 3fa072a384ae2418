/*
 * End-to-end tests that start the stub server in a temporary folder and load the compiled plugin
 * from target/classes. They drive it with console lines such as join, chat, hurt, state and slash
 * commands, then search everything printed to standard output. run keeps one server until a test
 * sets the field back to null. config writes the plugin's config.yml before the first run. Each
 * player's permissions are the extra words on its join line.
 */
package welleto.development.slipstuff;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SlipStuffTest {
    @TempDir File dir;
    Server server;

    String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Output is UTF-8 both ways so the § colour sign survives. The finally block restores the
        // old stream even if a line throws.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            if (server == null) {
                server = new Server(dir);
                server.load(new File("target/classes"));
            }
            for (String line : lines) {
                if (line.equals("stop")) server.stop(); else server.run(line);
            }
        } finally {
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), out);
    }

    File config(String yaml) throws IOException {
        File file = new File(dir, "plugins/SlipStuff/config.yml");
        file.getParentFile().mkdirs();
        if (yaml != null) Files.writeString(file.toPath(), yaml);
        return file;
    }

    @Test
    void startWritesConfigs() throws Exception {
        // The trailing space pins the whole value, so a version such as 1.05 would not pass.
        has(run(), "Version:    1.0 ");
        has(Files.readString(config(null).toPath()), "Blocked-Words");
        assertTrue(new File(dir, "plugins/bStats/config.yml").isFile());
    }

    @Test
    void startKeepsConfigThatIsThere() throws Exception {
        config("Version: '2.5'\n");
        has(run(), "Version:    2.5 ");
        // The file is compared byte for byte, so starting up must not rewrite a config that
        // already exists.
        assertEquals("Version: '2.5'\n", Files.readString(config(null).toPath()));
        has(run("stop"), "Plugin Stopped With Code 50", "Version:    2.5 ");
    }

    @Test
    void joinAndQuitMessages() throws Exception {
        has(run("join Alice", "quit Alice"), "Alice§c Welcome to §6SlipStuff Server", "See you later §aAlice");
    }

    @Test
    void developerModeNoticeOnlyForHolders() throws Exception {
        config("DevMode: true\n");
        String out = run("join Alice slipstuff.command.developermode.true", "join Bob");
        has(out, "[Alice] §aPlease Note");
        assertFalse(out.contains("[Bob]"));
    }

    @Test
    void chatFilterCancelsBlockedWordsButNotForBypass() throws Exception {
        config("blockedwords: true\n");
        // The bypass holder's message prints, even though it carries the word that got the first
        // player's message cancelled.
        String out = run("join Alice", "join Bob slipstuff.bypass.antiphrase", "chat Alice a BadWord", "chat Bob badword", "chat Alice fine");
        has(out, "[Alice] §cYour message was cancelled", "<Bob> badword", "<Alice> fine");
        assertFalse(out.contains("<Alice> a BadWord"));
    }

    @Test
    void fullServerLetsOnlyBypassIn() throws Exception {
        // The stub server reads its player limit from this property (default 20), so one player
        // already fills it. The finally block clears the property for the other tests.
        System.setProperty("max-players", "1");
        try {
            has(run("join Alice", "join Bob", "join Carol slipstuff.bypass.fullserver"), "Bob could not log in: KICK_FULL", "Carol§c Welcome");
        } finally {
            System.clearProperty("max-players");
        }
    }

    @Test
    void slipstuffInfoNeedsPermission() throws Exception {
        String out = run("join Alice slipstuff.command.ssi", "join Bob", "Alice /slipstuffinfo", "Bob /slipstuffinfo");
        has(out, "[Alice] §2----------SlipStuff Information", "[Bob] You need to be a player with slipstuff.command.ssi");
        // A false result would make the stub Command send its usage, '/slipstuffinfo' by default.
        // Its absence shows the executor returned true.
        assertFalse(out.contains("] /slipstuffinfo"));
    }

    @Test
    void cookiez() throws Exception {
        String out = run("join Alice slipstuff.command.cookiez", "Alice /cookiez monster");
        has(out, "[Alice] Cookies 4 Life");
        assertFalse(out.contains("] /cookiez"));
    }

    @Test
    void feedAndHeal() throws Exception {
        // hurt 5 takes both health and food from 20 down to 15. /Feed restores only food, and the
        // mixed case works because the stub lowercases labels.
        has(run("join Alice slipstuff.command.feed", "hurt Alice 5", "Alice /Feed", "state Alice"), "health 15.0, food 20,");
        server = null;
        has(run("join Al slipstuff.command.heal", "hurt Al 5", "Al /heal", "state Al"), "health 20.0, food 15,");
    }

    @Test
    void refusalNamesThePermission() throws Exception {
        String out = run("join Alice slipstuff.command.fly", "join Bob", "Alice /heal", "Alice /fly Bob", "state Bob");
        // Naming another player switches the check to flyothers, which this player lacks, so the
        // target's flight stays false.
        has(out, "[Alice] §6(slipstuff.command.heal)", "[Alice] §6(slipstuff.command.flyothers)", "allowed to fly false");
    }

    @Test
    void ssupportAndTrash() throws Exception {
        has(run("join Alice slipstuff.command.supportlink slipstuff.command.trash", "Alice /ssupport", "Alice /trash", "state Alice"),
                "[Alice] §eDiscord: https://links.example/dc", "inventory Trash (27 slots)");
    }

    @Test
    void flySelfOthersAndNotOnline() throws Exception {
        // The lowercase 'bob' still finds the player because lookup ignores case. The second plain
        // /fly turns the caller's flight off again and clears flying too.
        has(run("join Alice slipstuff.command.fly slipstuff.command.flyothers", "join Bob",
                "Alice /fly", "Alice /fly bob", "state Bob", "Alice /fly", "state Alice", "Alice /fly Nobody"),
                "[Alice] §aYou can fly now.", "[Bob] §aYou can fly now.\n[Alice] §6Bob: §aYou can fly now.",
                "Bob: health 20.0, food 20, SURVIVAL, allowed to fly true",
                "Alice: health 20.0, food 20, SURVIVAL, allowed to fly false, flying false", "[Alice] §cNobody is not online.");
    }

    @Test
    void godThenUngod() throws Exception {
        String out = run("join Alice slipstuff.command.god", "Alice /god", "state Alice", "Alice /ungod", "Alice /ungod", "state Alice");
        assertTrue(out.matches("(?s).*God mode is on.*invulnerable true.*God mode is off.*God mode is off.*invulnerable false.*"), out);
    }

    @Test
    void rtpLandsOnTheGround() throws Exception {
        String out = run("join Alice slipstuff.command.rtp", "Alice /rtp", "state Alice");
        // The back-references force the reported x and z to match the stored location. y is 65
        // because the stub world's top block is always 64.
        assertTrue(out.matches("(?s).*teleported to (-?\\d+), 65, (-?\\d+)\\..*at world \\1\\.0 65\\.0 \\2\\.0.*"), out);
    }

    @Test
    void gameModes() throws Exception {
        String out = run("join Alice slipstuff.command.gma slipstuff.command.gmc slipstuff.command.gms slipstuff.command.gmsp",
                "Alice /gmc", "state Alice", "Alice /gma", "state Alice", "Alice /gmsp", "state Alice", "Alice /gms", "state Alice");
        has(out, "[Alice] §b[SlipStuff]§a Your game mode is now CREATIVE.");
        assertTrue(out.matches("(?s).*, CREATIVE, .*, ADVENTURE, .*, SPECTATOR, .*, SURVIVAL, .*"), out);
    }

    @Test
    void updateCheck() throws Exception {
        // slipstuff.updateurl must hold a file: URI prefix here. That way the checker reads this
        // local file, named by resource id 90473, instead of the web address.
        File file = new File(URI.create(System.getProperty("slipstuff.updateurl") + "90473"));
        List<String> logs = new CopyOnWriteArrayList<>();
        Logger logger = Logger.getLogger("SlipStuff");
        // The check logs from a worker thread, so messages go into a thread-safe list while the
        // test polls.
        Handler handler = new Handler() {
            public void publish(LogRecord record) { logs.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        };
        logger.addHandler(handler);
        try {
            // Each case pairs a reply (or a missing file) with the log prefix it must produce.
            // Using startsWith means 'There is a new' cannot match 'There is not a new'.
            for (String[] c : new String[][] {{"1.0 (latest)", "There is not a new"}, {"1.1", "There is a new"}, {null, "Unable to check"}}) {
                if (c[0] == null) file.delete(); else Files.writeString(file.toPath(), c[0]);
                server = null;
                run();
                // Waits up to 100 × 50 ms, about 5 seconds, for the asynchronous log line.
                for (int i = 0; i < 100 && logs.stream().noneMatch(m -> m.startsWith(c[1])); i++) Thread.sleep(50);
                // removeIf both asserts that the line arrived and clears it, so a later case
                // cannot pass on an old message.
                assertTrue(logs.removeIf(m -> m.startsWith(c[1])), logs.toString());
            }
        } finally {
            logger.removeHandler(handler);
            file.delete();
        }
    }
}
