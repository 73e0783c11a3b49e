// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    AQUA, DARK_GRAY, GOLD, GREEN, RED, WHITE, BOLD, UNDERLINE;

    public String toString() { return "\u00a7" + "b86acfln".charAt(ordinal()); }

    /**
     * Here &A stays as is; Bukkit translates uppercase codes too.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(altColorChar + "([0-9a-fk-or])", "\u00a7$1");
    }
}
