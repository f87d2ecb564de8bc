// Stand-in for the Bukkit API: answers from the stand-in host that runs now.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer(){
        return server;
    }

    public static Collection<Player> getOnlinePlayers(){
        return server.players.values();
    }

    // The player with this name ignoring case, else one whose name starts with it.
    public static Player getPlayer(String name){
        for (Player player : getOnlinePlayers()){
            if (player.getName().equalsIgnoreCase(name)){
                return player;
            }
        }
        for (Player player : getOnlinePlayers()){
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())){
                return player;
            }
        }
        return null;
    }
}
