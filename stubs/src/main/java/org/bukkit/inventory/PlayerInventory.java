// Stand-in for the Bukkit API: a player's inventory and armor.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private ItemStack[] armor = new ItemStack[4];

    public PlayerInventory(InventoryHolder holder) { super(holder, 36, "Inventory"); }
    public void clear() { slots = new ItemStack[slots.length]; }
    public void setArmorContents(ItemStack[] armor) { this.armor = armor; }
    public ItemStack[] getArmorContents() { return armor; }
}
