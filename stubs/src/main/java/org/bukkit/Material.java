// Stand-in for the Bukkit API: the item types the plugin uses.
package org.bukkit;

public enum Material {
    AIR, GRASS, WATCH, SLIME_BALL, IRON_SWORD, GOLDEN_CARROT, EYE_OF_ENDER, ENDER_CHEST, WORKBENCH,
    ENCHANTMENT_TABLE, APPLE, BREAD, BONE, BLAZE_ROD
}
