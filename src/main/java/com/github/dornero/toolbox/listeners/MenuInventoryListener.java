/*
 * Handles clicks in the toolbox menu. Every click there is cancelled, the clicked icon is mapped
 * back to its menu entry by display name, and that entry runs for the clicking player once the
 * inventory is closed.
 */
package com.github.dornero.toolbox.listeners;

import com.github.dornero.toolbox.AdminToolbox;
import com.github.dornero.toolbox.managers.MenuItemsManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuInventoryListener implements Listener {

    public AdminToolbox plugin;

    public MenuInventoryListener(AdminToolbox at) {
        plugin = at;
    }

    /**
     * A null holder and this title match the inventory that showMenu creates, and cancelling keeps
     * icons from being taken out.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Only take these events
        if (event.getInventory().getHolder() == null && event.getInventory().getTitle().equalsIgnoreCase("Admin Toolbox Menu")) {
            // Cancel the event
            event.setCancelled(true);
            // Get the item
            MenuItemsManager.MenuItem item = plugin.getItemsManager().getMenuItem(event.getCurrentItem());
            // This is null for an empty slot, a click outside the grid, or a stack whose name
            // matches no entry.
            if (item == null) {
                plugin.getLogger().severe("Event Error 1");
                return;
            } else if (!(event.getWhoClicked() instanceof Player)) {
                plugin.getLogger().severe("Event Error 2");
                return;
            } else {
                // Execute the command
                Player player = (Player) event.getWhoClicked();
                // The inventory is closed first because some entries open another inventory, and
                // closing afterwards would shut that one instead.
                player.closeInventory();
                item.execute(player);
            }
        }
    }
}
