// Bukkit API stand-in.
package org.bukkit;

public enum Material { LIME_WOOL, ORANGE_WOOL, RED_WOOL }
