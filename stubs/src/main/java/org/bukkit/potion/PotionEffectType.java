// Stand-in for the Bukkit API: the potion effects the plugin uses.
package org.bukkit.potion;

public enum PotionEffectType {
    DAMAGE_RESISTANCE, INVISIBILITY, NIGHT_VISION
}
