package com.github.dornero.toolbox.managers;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WandManager {

    private static final String name = ChatColor.AQUA + "Admin ToolBox Wand";
    private ItemStack wand;

    public WandManager() {
        // Blaze rod with a cool name
        wand = new ItemStack(Material.BLAZE_ROD, 1);
        // Edit metadata
        ItemMeta meta = wand.getItemMeta();

        // Set display name
        meta.setDisplayName(name);

        // Give the item back
        wand.setItemMeta(meta);
    }

    public void giveWand(Player player) {
        if (player.hasPermission("admintoolbox.wand")) {
            player.getInventory().addItem(wand);
            player.sendMessage(ChatColor.AQUA + "You got the Admin ToolBox Wand!");
        } else {
            player.sendMessage(ChatColor.RED + "You don't have permission to use the wand!");
        }
    }

    public boolean isHoldingWand(Player player) {
        // Get the current held item
        ItemStack hand = player.getItemInHand();
        if (hand.getType() == wand.getType() && hand.hasItemMeta()) {
            // If the type is the same and it has metadata, probably of the correct kind
            if (wand.getItemMeta().getDisplayName().equalsIgnoreCase(hand.getItemMeta().getDisplayName())) {
                // If it has the correct name
                return true;
            }
        }
        return false;
    }
}
