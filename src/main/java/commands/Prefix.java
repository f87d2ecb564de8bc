/*
 * Handles set and remove subcommands that edit a per-player chat prefix kept in Statistics data
 * under Bukkit.Players.<name>.Prefix, which Listeners reads when relaying chat. The sender must be
 * a player holding projectx.player.prefix.set. Set joins every word after the target name into the
 * prefix and needs the target online, while remove deletes the entry for any name. Each change is
 * saved and then reloaded through Statistics.
 */
package commands;

import com.solriro.projectx.Variables;
import com.solriro.projectx.files.Statistics;

import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Prefix implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Checked first because args[0] is read below.
        if (args.length == 0) {
            sender.sendMessage("You have to have a player and a prefix!");
            return false;
        }

        if (!(sender instanceof Player)){
            sender.sendMessage("You have to be a player to use this command!");
            return false;
        }

        Player pp = (Player) sender;

        // One node guards both set and remove, and it is checked before the subcommand is read.
        if (!pp.hasPermission("projectx.player.prefix.set")) {
            pp.sendMessage(Variables.ERROR_PERM_1);
            return false;
        }

        if (args[0].equalsIgnoreCase("set")) {
            if (args.length >= 3) {
                // The prefix is stored with its & codes as typed and with apostrophes dropped;
                // only Listeners translates the codes, so the confirmation below shows them raw.
                String name = args[1];
                // For example, set Steve &c[VIP] joins to "set Steve &c[VIP]". Stripping "set "
                // and then "Steve " leaves "&c[VIP]". Only the first occurrence of each is removed.
                String prefix = Arrays.stream(args).collect(Collectors.joining(" "))
                        .replaceFirst(Pattern.quote(args[0] + " "), "")
                        .replaceFirst(Pattern.quote(args[1] + " "), "")
                        .replace("'", "");
                // An unknown name makes getPlayer return null, which the online list does not
                // contain, so it gets "Player not online".
                if (Bukkit.getOnlinePlayers().contains(Bukkit.getPlayer(name))) {
                    Player p = Bukkit.getPlayer(name);
                    // The key uses the player's exact name, as Listeners reads it.
                    Statistics.getData().set("Bukkit.Players." + p.getName() + ".Prefix", prefix);
                    // A player who sets their own prefix is told. Otherwise only the sender gets
                    // the confirmation.
                    if (!p.getName().equalsIgnoreCase(sender.getName())) {
                        sender.sendMessage(ChatColor.RED + "Sucessfully set player " + ChatColor.RESET + ChatColor.GOLD + name + ChatColor.RESET + ChatColor.RED + "'s prefix to " + ChatColor.RESET + prefix + ChatColor.RED + "!");
                    } else {
                        p.sendMessage("Your new prefix is now " + prefix + "!");
                    }
                    Statistics.saveData();
                    Statistics.reloadData();
                    return true;
                } else {
                    sender.sendMessage(ChatColor.RED + "Player not online.");
                    return false;
                }
            } else if (args.length < 3){
                // Reached when set has one or two arguments, for example "set Steve".
                Player p = (Player) sender;
                p.sendMessage(ChatColor.RED + "Too little information.");
            } else if (args.length > 3){
                Player p = (Player) sender;
                p.sendMessage(ChatColor.RED + "Too much information.");
            }
        } else if (args[0].equalsIgnoreCase("remove")) {
            // Remove takes exactly one name after the subcommand; other counts get a notice below.
            if (args.length == 2) {
                String name = args[1];
                Player p = Bukkit.getPlayer(name);
                // Setting null deletes the path, under the exact name of an online player. This
                // works for offline players too; only online players get the notice.
                Statistics.getData().set("Bukkit.Players." + (p != null ? p.getName() : name) + ".Prefix", null);
                if (p != null) {
                    // The sender gets no confirmation unless they are the named player.
                    p.sendMessage("Sucessfully removed player " + name + "'s prefix!");
                }
                Statistics.saveData();
                Statistics.reloadData();
            } else if (args.length < 2) {
                Player p = (Player) sender;
                p.sendMessage(ChatColor.RED + "Too little information.");
            } else if (args.length > 2) {
                Player p = (Player) sender;
                p.sendMessage(ChatColor.RED + "Too much information.");
            }
        } else {
            // Any first word other than set or remove, compared ignoring case, lands here.
            Player p = (Player) sender;
            p.sendMessage(ChatColor.DARK_RED + args[0] + ChatColor.RED + " does not match " + ChatColor.GOLD + "set" + ChatColor.RED + " or " + ChatColor.GOLD + "remove" + ChatColor.RED + "!");
        }
        // Every path except a successful set ends here with false, including a successful remove.
        return false;
    }
}
