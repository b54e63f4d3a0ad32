// Stand-in for the Bukkit API: the player's world, health, food, effects, permissions, messages and metadata.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends HumanEntity implements CommandSender {

    private final World world = new World();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private final Set<String> permissions = new HashSet<>();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private double health = 20;
    private int foodLevel = 20;
    private float saturation = 5;
    private float exhaustion;

    public World getWorld() { return world; }
    public void addPotionEffect(PotionEffect effect, boolean force) { effects.put(effect.getType(), effect); }
    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    public Set<PotionEffectType> getEffects() { return effects.keySet(); }
    /**
     * Takes any value in this stub, unlike Bukkit, which throws when health is below 0 or above
     * the maximum.
     */
    public void setHealth(double health) { this.health = health; }
    public double getHealth() { return health; }
    public double getMaxHealth() { return 20; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public int getFoodLevel() { return foodLevel; }
    public void setSaturation(float saturation) { this.saturation = saturation; }
    public float getSaturation() { return saturation; }
    public void setExhaustion(float exhaustion) { this.exhaustion = exhaustion; }
    public float getExhaustion() { return exhaustion; }
    public void addPermission(String node) { permissions.add(node); }
    /**
     * True only for nodes added through addPermission in this stub, unlike Bukkit, which also
     * applies permission defaults and operator status.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    @Override
    public void sendMessage(String message) { Bukkit.getServer().print("[Player] " + message); }
    public boolean hasMetadata(String key) { return !getMetadata(key).isEmpty(); }
    public List<MetadataValue> getMetadata(String key) { return metadata.computeIfAbsent(key, k -> new ArrayList<>()); }

    public void setMetadata(String key, MetadataValue value) {
        // One value per owning plugin
        getMetadata(key).removeIf(old -> old.getOwningPlugin().getName().equals(value.getOwningPlugin().getName()));
        getMetadata(key).add(value);
    }
}
