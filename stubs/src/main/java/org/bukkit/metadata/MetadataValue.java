// Stand-in for the Bukkit API: a metadata value and the plugin that set it.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public interface MetadataValue {

    JavaPlugin getOwningPlugin();

    boolean asBoolean();
}
