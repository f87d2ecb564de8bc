// Stand-in for the Bukkit API: the colour codes that the plugin uses.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), GOLD('6'), DARK_GRAY('8'), AQUA('b'), RED('c'), WHITE('f'), BOLD('l'), STRIKETHROUGH('m'), RESET('r');

    private final char code;

    ChatColor(char code){
        this.code = code;
    }

    @Override
    public String toString(){
        return "\u00a7" + code;
    }

    // Turns altColorChar followed by a colour or format code into the section sign and that code.
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++){
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) > -1){
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
