// Stand-in for the Bukkit API: a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final Inventory inventory;
    private final int slot;
    private final HumanEntity whoClicked;
    private boolean cancelled;

    /**
     * Built from one inventory and a slot in this stub, unlike Bukkit's event, which takes a view,
     * a slot type, a raw slot and the click.
     */
    public InventoryClickEvent(Inventory inventory, int slot, HumanEntity whoClicked) {
        this.inventory = inventory;
        this.slot = slot;
        this.whoClicked = whoClicked;
    }

    public Inventory getInventory() { return inventory; }
    public ItemStack getCurrentItem() { return inventory.getItem(slot); }
    public HumanEntity getWhoClicked() { return whoClicked; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    public boolean isCancelled() { return cancelled; }
}
