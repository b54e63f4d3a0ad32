// Stand-in for the plugin-metrics client: its statistics server can't be reached, so nothing is sent.
package com.github.dornero.toolbox;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    private JavaPlugin plugin;

    public Metrics(JavaPlugin plugin) throws IOException { this.plugin = plugin; }
    public void start() { plugin.getLogger().info("Metrics stand-in: no statistics are sent"); }
}
