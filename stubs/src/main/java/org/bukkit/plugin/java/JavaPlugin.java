// Stand-in for the Bukkit API: the base of a plugin's main class, which the stand-in host creates.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private final Server server = Bukkit.getServer();

    public void onEnable(){
    }

    public Server getServer(){
        return server;
    }

    public File getDataFolder(){
        return server.dataFolder;
    }

    public Command getCommand(String name){
        return server.getPluginCommand(name);
    }
}
