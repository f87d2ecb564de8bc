package com.solriro.projectx.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's data file, statistics.yml in its data folder. Prefixes live under
 * Bukkit.Players.<name>.Prefix.
 */
public class Statistics {
    private static File file;
    private static FileConfiguration data;

    // Called from onEnable, before any command or chat line reads the data.
    public static void setup(JavaPlugin plugin){
        file = new File(plugin.getDataFolder(), "statistics.yml");
        reloadData();
    }

    public static FileConfiguration getData(){
        return data;
    }

    public static void saveData(){
        try {
            data.save(file);
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void reloadData(){
        data = YamlConfiguration.loadConfiguration(file);
    }
}
