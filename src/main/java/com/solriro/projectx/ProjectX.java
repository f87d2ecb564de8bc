/*
 * Enables the plugin by loading the statistics data file, binding the px and prefix command
 * executors, and registering the chat listener.
 */
package com.solriro.projectx;

import com.solriro.projectx.files.Statistics;

import commands.PX;
import commands.Prefix;

import org.bukkit.plugin.java.JavaPlugin;

public class ProjectX extends JavaPlugin {
    @Override
    public void onEnable(){
        Statistics.setup(this);
        getCommand("px").setExecutor(new PX());
        getCommand("prefix").setExecutor(new Prefix());
        getServer().getPluginManager().registerEvents(new Listeners(), this);
    }
}
