// Stand-in for the Bukkit API: an online player holding exactly the permissions given at join.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final Set<String> permissions;

    public Player(String name, Set<String> permissions){
        super(name);
        this.permissions = permissions;
    }

    public String getDisplayName(){
        return getName();
    }

    public boolean hasPermission(String permission){
        return permissions.contains(permission);
    }
}
