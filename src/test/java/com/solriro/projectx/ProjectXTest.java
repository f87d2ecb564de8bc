/*
 * Each test starts a Server over a fresh temporary plugins folder, runs console lines that join
 * players, send commands and chat, then checks the messages each sender kept or the prefix saved
 * in statistics.yml. A new Server replaces Bukkit.server, so said reads the players of the latest
 * start, while storedPrefix reads the file on disk and sees only what was saved.
 */
package com.solriro.projectx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin through the stand-in host as the server does: plugin.yml, onEnable, console lines.
 */
class ProjectXTest {
    /**
     * Usage line the host sends after any command whose executor returns false.
     */
    static final String PX_USAGE = "/px help [item|misc|player|staff] | /px credits";
    static final String PREFIX_USAGE = "/prefix set <player> <prefix> | /prefix remove <player>";
    static final String ITEM_LINE = Variables.HELP_INDENT_1 + "\u00a74/px help item";

    @TempDir
    Path plugins;

    /**
     * A player must join before any line that names them, since run looks the sender up by name.
     */
    Server start(String... lines) throws Exception {
        Server server = new Server(plugins.toFile());
        for (String line : lines){
            server.run(line);
        }
        return server;
    }

    /**
     * Exact name ignoring case, else a prefix match; the list holds everything sent since join.
     */
    static List<String> said(String name){
        return Bukkit.getPlayer(name).messages;
    }

    String storedPrefix(String name){
        File file = new File(plugins.toFile(), "ProjectX/statistics.yml");
        return YamlConfiguration.loadConfiguration(file).getString("Bukkit.Players." + name + ".Prefix", null);
    }

    @Test
    void startRegistersBothCommandsAndTheChatListener() throws Exception {
        // Steve has no permissions, so prefix set gives the permission error and then usage, and
        // the reset code before his name in chat shows the listener, not the default "%s: %s"
        // format, built the line.
        start("join Steve", "Steve /prefix set Steve x", "Steve /px", "Steve hi");
        assertEquals(List.of(Variables.ERROR_PERM_1, PREFIX_USAGE, PX_USAGE, "\u00a7rSteve: hi"), said("Steve"));
    }

    @Test
    void helpMenuFollowsThePermissionRule() throws Exception {
        // hasPermission matches exact strings, so Wild's and Op's menus show the plugin checking
        // the wildcard names itself; without projectx.help there is no header, so Alex gets
        // nothing and Wild gets only topic lines.
        start("join Steve projectx.help projectx.help.item", "join Alex projectx.help.item", "join Wild projectx.help.*",
                "join Op projectx.*", "Steve /px help", "Alex /px help", "Wild /px help", "Op /px help");
        assertEquals(List.of(Variables.HELP_HEADER_1, ITEM_LINE), said("Steve"));
        assertEquals(List.of(), said("Alex"));
        assertEquals(4, said("Wild").size());
        assertEquals(ITEM_LINE, said("Wild").get(0));
        assertEquals(5, said("Op").size());
        assertEquals(Variables.HELP_HEADER_1, said("Op").get(0));
    }

    @Test
    void helpTopicNeedsItsPermissionAndAKnownTopic() throws Exception {
        start("join Steve projectx.help projectx.help.item", "Steve /px help item", "Steve /px help misc", "Steve /px help nope");
        assertEquals(Variables.HELP_HEADER_1, said("Steve").get(0));
        assertEquals(4, said("Steve").size());
    }

    @Test
    void creditsNeedNoPermission() throws Exception {
        start("join Alex", "Alex /px credits");
        assertEquals(4, said("Alex").size());
        assertEquals("\u00a78\u00a7lTester\u00a7r\u00a76 PlayerThree", said("Alex").get(3));
    }

    @Test
    void consoleIsRefused() throws Exception {
        // Lines starting with a slash come from the console; all three are refused and followed by
        // usage, and prefix without arguments gets its own message.
        Server server = start("/px help", "/prefix", "/prefix set Alex x");
        assertEquals(List.of("You must be a player to do this command!", PX_USAGE, "You have to have a player and a prefix!",
                PREFIX_USAGE, "You have to be a player to use this command!", PREFIX_USAGE), server.console.messages);
    }

    @Test
    void setStoresThePrefixAndTellsTheSender() throws Exception {
        // Stored as typed, with the & codes untranslated; only the sender is told.
        start("join Steve projectx.player.prefix.set", "join Alex", "Steve /prefix set Alex &c[VIP]");
        assertEquals("&c[VIP]", storedPrefix("Alex"));
        assertEquals(List.of("\u00a7cSucessfully set player \u00a7r\u00a76Alex\u00a7r\u00a7c's prefix to \u00a7r&c[VIP]\u00a7c!"), said("Steve"));
        assertEquals(List.of(), said("Alex"));
    }

    @Test
    void partialNameStoresAndRemovesUnderTheExactName() throws Exception {
        // "al" resolves to Alex by prefix match; his first message is his own chat line with the
        // translated prefix, so set told him nothing, and remove by "al" clears the entry under
        // the exact name.
        start("join Steve projectx.player.prefix.set", "join Alex", "Steve /prefix set al &c[VIP]", "Alex hi", "Steve /prefix remove al");
        assertEquals("\u00a7c[VIP]\u00a7rAlex: hi", said("Alex").get(0));
        assertNull(storedPrefix("Alex"));
    }

    @Test
    void removeDeletesThePrefixOfOnlineAndOfflinePlayers() throws Exception {
        // The removal notice goes to the target Alex, not to Steve who ran it.
        start("join Steve projectx.player.prefix.set", "join Alex", "Steve /prefix set Alex &c", "Steve /prefix set Bob &c",
                "Steve /prefix remove Alex", "Steve /prefix remove Bob");
        assertNull(storedPrefix("Alex"));
        assertNull(storedPrefix("Bob"));
        assertEquals(List.of("Sucessfully removed player Alex's prefix!"), said("Alex"));
    }

    @Test
    void prefixErrorPaths() throws Exception {
        // Each failure is followed by usage: no permission, offline target, missing prefix,
        // missing target, unknown subcommand.
        start("join Steve projectx.player.prefix.set", "join Alex", "Alex /prefix set Alex x", "Steve /prefix set Bob x",
                "Steve /prefix set Alex", "Steve /prefix remove", "Steve /prefix rename Alex");
        assertEquals(List.of(Variables.ERROR_PERM_1, PREFIX_USAGE), said("Alex"));
        assertEquals(List.of("\u00a7cPlayer not online.", PREFIX_USAGE, "\u00a7cToo little information.", PREFIX_USAGE,
                "\u00a7cToo little information.", PREFIX_USAGE,
                "\u00a74rename\u00a7c does not match \u00a76set\u00a7c or \u00a76remove\u00a7c!", PREFIX_USAGE), said("Steve"));
        assertNull(storedPrefix("Bob"));
    }

    @Test
    void chatSendsThePrefixedLineOnceToEveryone() throws Exception {
        // Steve's first message is the set confirmation, hence the sublist; one line per player
        // means the listener cancels the event and sends the line itself, since the host also
        // sends any uncancelled event in its own format.
        start("join Steve projectx.player.prefix.set", "join Alex", "Steve /prefix set Steve &c[VIP]", "Steve hello", "Alex hi");
        List<String> lines = List.of("\u00a7c[VIP]\u00a7rSteve: hello", "\u00a7rAlex: hi");
        assertEquals(lines, said("Alex"));
        assertEquals(lines, said("Steve").subList(1, 3));
        // A server's default format uses positional placeholders.
        new Listeners().onChat(new AsyncPlayerChatEvent(Bukkit.getPlayer("Alex"), "hey"){
            @Override
            public String getFormat(){
                return "<%1$s> %2$s";
            }
        });
        assertEquals("\u00a7rAlex<> hey", said("Alex").get(2));
    }

    @Test
    void prefixSurvivesARestart() throws Exception {
        // The second start reloads the plugin over the same folder and Steve rejoins without
        // permissions, so the prefix can only come from the saved file.
        start("join Steve projectx.player.prefix.set", "Steve /prefix set Steve &a[A]");
        start("join Steve", "Steve hi");
        assertEquals(List.of("\u00a7a[A]\u00a7rSteve: hi"), said("Steve"));
    }
}
