/*
 * Takes over chat delivery: each chat event is cancelled and its message resent to every online
 * player, with the sender's stored prefix from Statistics placed before their display name.
 */
package com.solriro.projectx;

import com.solriro.projectx.files.Statistics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Listeners implements Listener {
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        String m = e.getMessage();
        // Removes %s and positional %1$s placeholders, so a format of "<%1$s> %2$s" becomes "<> ".
        String f = e.getFormat().replaceAll("%(\\d+\\$)?s", "");
        String prefix = ChatColor.translateAlternateColorCodes('&', Statistics.getData().getString("Bukkit.Players." + p.getName() + ".Prefix", ""));
        e.setCancelled(true);

        for (Player pp : Bukkit.getOnlinePlayers()){
            pp.sendMessage(prefix + ChatColor.RESET + p.getDisplayName() + f + m);
        }
    }
}
