// Stand-in for the Bukkit API: a potion effect of one type.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) { this.type = type; }
    public PotionEffectType getType() { return type; }
}
