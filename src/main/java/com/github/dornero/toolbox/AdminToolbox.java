/*
 * Bukkit plugin entry point that builds the menu and wand managers on enable, then wires the
 * toolbox command and two listeners to them through the getters. It also tries to start metrics
 * and keeps running if that fails.
 */
package com.github.dornero.toolbox;

import com.github.dornero.toolbox.commands.ToolboxCommand;
import com.github.dornero.toolbox.listeners.MenuInventoryListener;
import com.github.dornero.toolbox.listeners.WandUseListener;
import com.github.dornero.toolbox.managers.MenuItemsManager;
import com.github.dornero.toolbox.managers.WandManager;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminToolbox extends JavaPlugin {

    private MenuItemsManager menuItemsManager;
    private WandManager wandManager;

    public MenuItemsManager getItemsManager() {
        return menuItemsManager;
    }

    public WandManager getWandManager() {
        return wandManager;
    }

    /**
     * The managers are created before the command and listeners are registered, because those
     * objects reach them through the getters when events arrive.
     */
    @Override
    public void onEnable() {
        // Create the manager instance, this loads the items
        menuItemsManager = new MenuItemsManager(this);

        // Create the wand
        wandManager = new WandManager();

        // Set up command and listener
        getCommand("toolbox").setExecutor(new ToolboxCommand(this));
        Bukkit.getPluginManager().registerEvents(new MenuInventoryListener(this), this);
        Bukkit.getPluginManager().registerEvents(new WandUseListener(this), this);

        // Start metrics
        try {
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException ex) {
            // A metrics failure is only logged, so the menu and wand keep working without it.
            getLogger().warning("Failed to start metrics!");
        }
    }

    /**
     * The plugin name is shown in dark aqua inside brackets, and the reset keeps the message text
     * after it from being tinted.
     */
    public String prefix() {
        return "[" + ChatColor.DARK_AQUA + getName() + ChatColor.RESET + "] ";
    }
}
