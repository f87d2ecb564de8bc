/*
 * Holds shared chat strings built from ChatColor codes: a plugin prefix, error replies and
 * help-menu pieces, some of which the command classes read.
 */
package com.solriro.projectx;

import org.bukkit.ChatColor;

public class Variables {
    // Project-X Prefix.
    public static String PREFIX = ChatColor.RED + "" + ChatColor.BOLD + "Project" + ChatColor.WHITE
            + "-" + ChatColor.DARK_GRAY + ChatColor.BOLD + "X" + ChatColor.RESET + " ";

    // Default errors.
    public static String ERROR_PERM_1 = ChatColor.RED + "Classified.";
    public static String ERROR_LENGHT_1 = ChatColor.RED + "Incorrect usage.";

    // Help menus.
    public static String HELP_HEADER_1 = ChatColor.RESET + "" + ChatColor.DARK_GRAY + ChatColor.BOLD
            + ChatColor.STRIKETHROUGH + "==========>" + ChatColor.RESET + ChatColor.RED + "" + ChatColor.BOLD
            + " Project" + ChatColor.RESET + "" + ChatColor.WHITE + "-" + ChatColor.RESET + "" + ChatColor.DARK_RED
            + ChatColor.BOLD + "X " + ChatColor.RESET + ChatColor.DARK_GRAY + ChatColor.BOLD + ChatColor.STRIKETHROUGH
            + "<==========" + ChatColor.RESET;
    /**
     * PX puts this before each help line; its leading RESET clears any color or style left over
     * from the text before it.
     */
    public static String HELP_INDENT_1 = ChatColor.RESET + "" + ChatColor.WHITE + "> " + ChatColor.RESET;
}
