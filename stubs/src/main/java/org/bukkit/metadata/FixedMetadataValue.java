// Stand-in for the Bukkit API: a metadata value that is set once.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue implements MetadataValue {

    private final JavaPlugin plugin;
    private final Object value;

    public FixedMetadataValue(JavaPlugin plugin, Object value) {
        this.plugin = plugin;
        this.value = value;
    }

    @Override
    public JavaPlugin getOwningPlugin() { return plugin; }
    @Override
    public boolean asBoolean() { return Boolean.TRUE.equals(value); }
}
