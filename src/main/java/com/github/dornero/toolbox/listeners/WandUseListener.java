/*
 * Opens the toolbox menu when a player right-clicks into the air while holding the wand. Clicks on
 * blocks and left-clicks are ignored, and showMenu does its own permission check.
 */
package com.github.dornero.toolbox.listeners;

import com.github.dornero.toolbox.AdminToolbox;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class WandUseListener implements Listener {

    public AdminToolbox plugin;

    public WandUseListener(AdminToolbox at) {
        plugin = at;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() == Action.RIGHT_CLICK_AIR && plugin.getWandManager().isHoldingWand(event.getPlayer())) {
            plugin.getItemsManager().showMenu(event.getPlayer());
        }
    }
}
