// Stand-in for the Bukkit API: an inventory's holder, title and slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

    private final InventoryHolder holder;
    private final String title;
    protected ItemStack[] slots;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        slots = new ItemStack[size];
    }

    public InventoryHolder getHolder() { return holder; }
    public String getTitle() { return title; }
    public int getSize() { return slots.length; }

    public void addItem(ItemStack... items) {
        // Each item goes in the first empty slot; what doesn't fit is dropped
        for (ItemStack item : items) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null || slots[i].getType() == Material.AIR) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }

    public ItemStack getItem(int slot) { return slots[slot]; }
}
