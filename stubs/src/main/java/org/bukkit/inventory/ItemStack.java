// Stand-in for the Bukkit API: an item's type and its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) { this.type = type; }
    public ItemStack(Material type) { this(type, 1); }
    public Material getType() { return type; }
    public boolean hasItemMeta() { return meta != null; }

    public ItemMeta getItemMeta() {
        // A copy: changes count once set back
        ItemMeta copy = new ItemMeta();
        if (meta != null) {
            copy.setDisplayName(meta.getDisplayName());
            copy.setLore(meta.getLore());
        }
        return copy;
    }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}
