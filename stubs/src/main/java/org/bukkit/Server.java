/*
 * Stand-in for the Minecraft server: it reads plugin.yml from the classpath, creates the plugin's
 * main class, calls onEnable, then runs console lines from standard input (see the README).
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    public final CommandSender console = new CommandSender("CONSOLE");
    public final File dataFolder;

    // Loads and enables the plugin; its data folder is pluginsFolder/<name from plugin.yml>.
    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        dataFolder = new File(pluginsFolder, (String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((label, command) ->
                commands.put(label, new Command(command.get("usage"))));
        Bukkit.server = this;
        ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
    }

    public Command getPluginCommand(String name){
        return commands.get(name);
    }

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    // One console line: "join NAME [PERMISSION ...]", "NAME /LABEL ARG ...", "NAME TEXT" or "/LABEL ARG ...".
    public void run(String line) throws Exception {
        String[] words = line.split(" ");
        if (words[0].equals("join")){
            players.put(words[1], new Player(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length))));
            return;
        }
        CommandSender sender = line.startsWith("/") ? console : players.get(words[0]);
        String text = line.startsWith("/") ? line : line.substring(words[0].length() + 1);
        if (text.startsWith("/")){
            String[] parts = text.substring(1).split(" ");
            commands.get(parts[0]).execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } else {
            chat((Player) sender, text);
        }
    }

    private void chat(Player player, String message) throws Exception {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        // Handlers run here on the calling thread in registration order with no priority, unlike
        // Bukkit, which fires player chat asynchronously and orders handlers by EventPriority.
        for (Listener listener : pluginManager.listeners){
            for (Method method : listener.getClass().getMethods()){
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == AsyncPlayerChatEvent.class){
                    method.invoke(listener, event);
                }
            }
        }
        if (!event.isCancelled()){
            // Every online player gets the line here, whereas Bukkit sends it only to the event's
            // recipients.
            for (Player online : players.values()){
                online.sendMessage(String.format(event.getFormat(), player.getDisplayName(), message));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;){
            try {
                server.run(line);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
