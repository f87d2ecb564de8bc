/*
 * Answers a player's command with help pages and credits. One argument "help" lists the topics the
 * player may open, and "credits" lists the team. "help" plus a topic name lists that topic's
 * commands. A topic opens with projectx.help together with its own node, or with projectx.* or
 * projectx.help.* alone. Arguments are matched ignoring case, and the header and indent strings
 * come from Variables.
 */
package commands;

import com.solriro.projectx.Variables;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no state; every reply goes to the player who ran the command.
 */
public class PX implements CommandExecutor {

    /**
     * Bukkit calls this on each use of the command, and args leaves out the label, so /px help
     * item gives args {"help", "item"}.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Later steps cast the sender to Player and check its permissions, so other senders stop
        // here.
        if (!(sender instanceof Player)){
            sender.sendMessage("You must be a player to do this command!");
            return false;
        }

        Player p = (Player) sender;

        // Handles "help" or "credits" in any case; any other single word skips the two-argument
        // block and reaches the final return false.
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("help")) {
                // The header needs projectx.help or projectx.*, so a player holding only
                // projectx.help.* sees the topic lines below without it.
                if (p.hasPermission("projectx.help") || p.hasPermission("projectx.*")) {
                    p.sendMessage(Variables.HELP_HEADER_1);
                }
                // Java binds && before ||, so this reads (help and help.item) or projectx.* or
                // projectx.help.*; the same shape gates each topic line here and each topic page
                // below.
                if (p.hasPermission("projectx.help") && p.hasPermission("projectx.help.item")
                        || p.hasPermission("projectx.*") || p.hasPermission("projectx.help.*")){
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px help item");
                }
                if (p.hasPermission("projectx.help") && p.hasPermission("projectx.help.misc")
                        || p.hasPermission("projectx.*") || p.hasPermission("projectx.help.*")){
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px help misc");
                }
                if (p.hasPermission("projectx.help") && p.hasPermission("projectx.help.player")
                        || p.hasPermission("projectx.*") || p.hasPermission("projectx.help.*")){
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px help player");
                }
                if (p.hasPermission("projectx.help") && p.hasPermission("projectx.help.staff")
                        || p.hasPermission("projectx.*") || p.hasPermission("projectx.help.*")){
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px help staff");
                }
                // Returns true even when no line was sent, so a player with none of these nodes
                // gets no output and no usage text.
                return true;
            } else if (args[0].equalsIgnoreCase("credits")) {
                // Credits have no permission check, so any player sees them.
                p.sendMessage(Variables.HELP_HEADER_1);
                p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Concept" + ChatColor.RESET + ChatColor.GOLD + " PlayerOne");
                p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Developers" + ChatColor.RESET + ChatColor.GOLD +  " PlayerTwo | PlayerOne");
                p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Tester" + ChatColor.RESET + ChatColor.GOLD + " PlayerThree");
                return true;
            }
        }

        // Only "help" followed by a topic is handled here; any other first word falls through to
        // return false.
        if (args.length == 2) {
            if (args[0].equalsIgnoreCase("help")) {
                // A topic page opens only if its name matches and the same test as the index
                // passes; for example, /px help item needs projectx.help and projectx.help.item,
                // or either wildcard.
                if (args[1].equalsIgnoreCase("item") && (p.hasPermission("projectx.help") && p.hasPermission("projectx.help.item")
                        || p.hasPermission("projectx.*") || p.hasPermission("projectx.help.*"))) {
                    p.sendMessage(Variables.HELP_HEADER_1);
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/rename (name)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Renames the item in your hand.");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/addlore (lore)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Adds a lore to the item in your hand.");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/removelore" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Removes all the lore(s) from the item in your hand.");
                } else if (args[1].equalsIgnoreCase("misc") && (p.hasPermission("projectx.help") && p.hasPermission("projectx.help.misc")
                        || p.hasPermission("projectx.*") || p.hasPermission("projectx.help.*"))) {
                    p.sendMessage(Variables.HELP_HEADER_1);
                    // The one-argument branch above serves /px credits.
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px credits" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Credits of Projcet-X.");
                } else if (args[1].equalsIgnoreCase("player") && (p.hasPermission("projectx.help") && p.hasPermission("projectx.help.player")
                        || p.hasPermission("projectx.*") || p.hasPermission("projectx.help.*"))) {
                    p.sendMessage(Variables.HELP_HEADER_1);
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/prefix (player) (prefix)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Adds a prefix to a player.");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/uuid (player)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Gets the uuid of any player.");
                } else if (args[1].equalsIgnoreCase("staff") && (p.hasPermission("projectx.help") && p.hasPermission("projectx.help.staff")
                        || p.hasPermission("projectx.*") || p.hasPermission("projectx.help.*"))) {
                    // This page only sends text; in this method, a call such as /px staff set
                    // Steve admin default has five arguments and so ends at the final return
                    // false.
                    p.sendMessage(Variables.HELP_HEADER_1);
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px staff set (player) (rank) (ladder)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Set a player as staff and when a rank.");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px staff remove (player)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Removes a player from staff.");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px staff online" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Toggles " +
                            "the player executing the command online." + ChatColor.AQUA + "This gets toggled automatically when logging onto the server!");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/px staff offline" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Toggles " +
                            "the player executing the command offline." + ChatColor.AQUA + "This gets toggled automatically when logging onto the server!");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/a (message)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "All staff " +
                            "get the message when a non-staff sends the command.");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/a (player) (message)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Answers a player's comment/question.");
                    p.sendMessage(Variables.HELP_INDENT_1 + ChatColor.DARK_RED + "/warn (player) (message)" + ChatColor.WHITE + " | " + ChatColor.DARK_GRAY + "Warns a player with a sound to get their attention.");
                }
                // Also reached for an unknown or denied topic; nothing is sent then, but returning
                // true still suppresses the usage text.
                return true;
            }
        }
        // Any other input returns false, so Bukkit sends the command's registered usage text.
        return false;
    }
}
