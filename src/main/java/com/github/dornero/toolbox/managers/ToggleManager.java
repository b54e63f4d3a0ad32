/*
 * Keeps a per-player on/off flag as Bukkit metadata under the given key, owned by this plugin.
 * isOn reads the flag and toggle writes its opposite.
 */
package com.github.dornero.toolbox.managers;

import com.github.dornero.toolbox.AdminToolbox;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;

public class ToggleManager {

    public AdminToolbox plugin;
    private String name;

    public ToggleManager(AdminToolbox at, String name) {
        this.plugin = at;
        this.name = name;
    }

    /**
     * Returns true when any value under the key comes from a plugin of the same name, ignoring
     * case, and is true. Otherwise it records false for this plugin and returns false, so even a
     * read writes metadata.
     */
    public boolean isOn(Player p) {
        if (p.hasMetadata(name)) {
            List<MetadataValue> values = p.getMetadata(name);
            for (MetadataValue value : values) {
                if (value.getOwningPlugin().getName().equalsIgnoreCase(plugin.getName()) && value.asBoolean()) {
                    return true;
                }
            }
        }
        // If false is default, add it
        p.setMetadata(name, new FixedMetadataValue(plugin, false));
        return false;
    }

    /**
     * On a fresh player, isOn stores false and returns false, so the first toggle sets true.
     */
    public void toggle(Player p) {
        if (isOn(p)) {
            p.setMetadata(name, new FixedMetadataValue(plugin, false));
        } else {
            p.setMetadata(name, new FixedMetadataValue(plugin, true));
        }
    }
}
