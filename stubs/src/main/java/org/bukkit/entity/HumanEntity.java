// Stand-in for the Bukkit API: a player's game mode and inventories, and the one that is open.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity implements InventoryHolder {

    private GameMode gameMode = GameMode.SURVIVAL;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Inventory enderChest = new Inventory(this, 27, "Ender Chest");
    private Inventory open;

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public GameMode getGameMode() { return gameMode; }
    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() {
        // The held slot is the first
        ItemStack hand = inventory.getItem(0);
        return hand == null ? new ItemStack(Material.AIR, 1) : hand;
    }

    public Inventory getEnderChest() { return enderChest; }
    public void openInventory(Inventory inventory) { open = inventory; }
    public void openWorkbench(Location location, boolean force) { open = new Inventory(this, 10, "Crafting"); }
    public void openEnchanting(Location location, boolean force) { open = new Inventory(this, 2, "Enchant"); }
    public void closeInventory() { open = null; }
    /**
     * Gives null when nothing is open in this stub, unlike Bukkit, whose getOpenInventory then
     * returns a view of the player's own inventory.
     */
    public Inventory getOpenInventory() { return open; }
}
