/*
 * Holds the ordered list of menu entries, each pairing an icon and a coloured title with an action
 * on the clicking player. showMenu turns the list into an inventory of icons in list order, and
 * getMenuItem later maps a clicked icon back to its entry by comparing display names, so the title
 * is an entry's only identity. Titles are filled in by setup, which runs each time getItem builds
 * an icon, so the menu has to be shown before clicks can be resolved.
 */
package com.github.dornero.toolbox.managers;

import com.github.dornero.toolbox.AdminToolbox;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MenuItemsManager {

    /**
     * Base for one menu entry: subclasses assign icon and title in setup and perform their effect
     * in execute.
     */
    public abstract class MenuItem {

        /**
         * Both fields stay null until setup runs, and getItem needs both to be set.
         */
        protected Material icon = null;
        protected String title = null;

        public abstract void setup();

        public abstract void execute(Player player);

        /**
         * Calls setup first so icon and title hold values, then builds a single-item stack whose
         * display name is the title.
         */
        public ItemStack getItem() {
            setup();
            ItemStack ret = new ItemStack(icon, 1);
            ItemMeta im = ret.getItemMeta();
            im.setDisplayName(title);
            ret.setItemMeta(im);
            return ret;
        }

        /**
         * Returns null until getItem has run setup at least once, and getMenuItem relies on this
         * value when matching.
         */
        public String getTitle() {
            return title;
        }
    }
    /**
     * The order of additions is the order in which icons appear in the menu.
     */
    private List<MenuItem> items;
    public AdminToolbox plugin;

    /**
     * Registers every built-in entry. Adding, removing or reordering entries here changes the menu
     * layout, and two entries with the same title would make clicks resolve to the first one.
     */
    public MenuItemsManager(AdminToolbox plugin) {
        this.plugin = plugin;

        items = new ArrayList<MenuItem>();

        // Add items in here
        add(new MenuItem() { // Survival Mode
            @Override
            public void execute(Player player) {
                player.setGameMode(GameMode.SURVIVAL);
            }

            @Override
            public void setup() {
                // Several entries share an icon, so only the title tells them apart when clicked.
                icon = Material.GRASS;
                title = ChatColor.GREEN + "Survival Mode";
            }
        });
        add(new MenuItem() { // Creative Mode

            @Override
            public void execute(Player player) {
                player.setGameMode(GameMode.CREATIVE);
            }

            @Override
            public void setup() {
                icon = Material.GRASS;
                title = ChatColor.GREEN + "Creative Mode";
            }
        });
        add(new MenuItem() { // Adventure Mode

            @Override
            public void execute(Player player) {
                player.setGameMode(GameMode.ADVENTURE);
            }

            @Override
            public void setup() {
                icon = Material.GRASS;
                title = ChatColor.GREEN + "Adventure Mode";
            }
        });
        add(new MenuItem() { // Morning Time

            @Override
            public void execute(Player player) {
                // World time is in ticks and one day spans 24000, with 0 at sunrise, so 6000,
                // 12000 and 18000 below are noon, sunset and midnight.
                player.getWorld().setTime(0);
            }

            @Override
            public void setup() {
                icon = Material.WATCH;
                title = ChatColor.YELLOW + "Morning Time";
            }
        });
        add(new MenuItem() { // Noon Time

            @Override
            public void execute(Player player) {
                player.getWorld().setTime(6000);
            }

            @Override
            public void setup() {
                icon = Material.WATCH;
                title = ChatColor.YELLOW + "Noon Time";
            }
        });
        add(new MenuItem() { // Evening Time

            @Override
            public void execute(Player player) {
                player.getWorld().setTime(12000);
            }

            @Override
            public void setup() {
                icon = Material.WATCH;
                title = ChatColor.YELLOW + "Evening Time";
            }
        });
        add(new MenuItem() { // Midnight Time

            @Override
            public void execute(Player player) {
                player.getWorld().setTime(18000);
            }

            @Override
            public void setup() {
                icon = Material.WATCH;
                title = ChatColor.YELLOW + "Midnight Time";
            }
        });
        add(new MenuItem() { // Clear Weather

            @Override
            public void execute(Player player) {
                // Both flags are cleared so that neither rain nor thunder remains.
                player.getWorld().setStorm(false);
                player.getWorld().setThundering(false);
            }

            @Override
            public void setup() {
                icon = Material.GRASS;
                title = ChatColor.AQUA + "Clear Weather";
            }
        });
        add(new MenuItem() { // Storm Weather

            @Override
            public void execute(Player player) {
                // Thundering is set along with the storm so the weather includes thunder.
                player.getWorld().setStorm(true);
                player.getWorld().setThundering(true);
            }

            @Override
            public void setup() {
                icon = Material.GRASS;
                title = ChatColor.AQUA + "Stormy Weather";
            }
        });
        add(new MenuItem() { // Reload Server

            @Override
            public void execute(Player player) {
                // This acts on the whole server, not only this plugin.
                Bukkit.getServer().reload();
            }

            @Override
            public void setup() {
                icon = Material.SLIME_BALL;
                title = ChatColor.BLUE + "Reload Server";
            }
        });
        add(new MenuItem() { // Stop Server

            @Override
            public void execute(Player player) {
                Bukkit.getServer().shutdown();
            }

            @Override
            public void setup() {
                icon = Material.SLIME_BALL;
                title = ChatColor.BLUE + "Stop Server";
            }
        });
        add(new MenuItem() { // God Mode on

            @Override
            public void execute(Player player) {
                // The duration is in ticks, so 99999 lasts about 83 minutes at 20 ticks per
                // second. The final true replaces any existing effect of the same type.
                player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 99999, 999, true), true);
            }

            @Override
            public void setup() {
                icon = Material.IRON_SWORD;
                title = ChatColor.RED + "God Mode On";
            }
        });
        add(new MenuItem() { // God Mode off

            @Override
            public void execute(Player player) {
                // Removes the effect whatever its source, including ones not applied from this
                // menu.
                player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
            }

            @Override
            public void setup() {
                icon = Material.IRON_SWORD;
                title = ChatColor.RED + "God Mode Off";
            }
        });
        add(new MenuItem() { // Invisibility on

            @Override
            public void execute(Player player) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 999, true), true);
            }

            @Override
            public void setup() {
                icon = Material.GOLDEN_CARROT;
                title = ChatColor.GOLD + "Invisibility On";
            }
        });
        add(new MenuItem() { // Invisibility off

            @Override
            public void execute(Player player) {
                player.removePotionEffect(PotionEffectType.INVISIBILITY);
            }

            @Override
            public void setup() {
                icon = Material.GOLDEN_CARROT;
                title = ChatColor.GOLD + "Invisibility Off";
            }
        });
        add(new MenuItem() { // Night Vision on

            @Override
            public void execute(Player player) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999, 999, true), true);
            }

            @Override
            public void setup() {
                icon = Material.EYE_OF_ENDER;
                title = ChatColor.LIGHT_PURPLE + "Night Vision On";
            }
        });
        add(new MenuItem() { // Night Vision off

            @Override
            public void execute(Player player) {
                player.removePotionEffect(PotionEffectType.NIGHT_VISION);
            }

            @Override
            public void setup() {
                icon = Material.EYE_OF_ENDER;
                title = ChatColor.LIGHT_PURPLE + "Night Vision Off";
            }
        });
        add(new MenuItem() { // Portable Enderchest

            @Override
            public void execute(Player player) {
                // Opens the player's own ender chest storage without needing a block.
                player.openInventory(player.getEnderChest());
            }

            @Override
            public void setup() {
                icon = Material.ENDER_CHEST;
                title = ChatColor.GRAY + "Portable Enderchest";
            }
        });
        add(new MenuItem() { // Portable Workbench

            @Override
            public void execute(Player player) {
                // A null location with force set to true opens a crafting grid without a workbench
                // block.
                player.openWorkbench(null, true);
            }

            @Override
            public void setup() {
                icon = Material.WORKBENCH;
                title = ChatColor.GRAY + "Portable Workbench";
            }
        });
        add(new MenuItem() { // Portable Enchanting Table

            @Override
            public void execute(Player player) {
                player.openEnchanting(null, true);
            }

            @Override
            public void setup() {
                icon = Material.ENCHANTMENT_TABLE;
                title = ChatColor.GRAY + "Portable Enchanting";
            }
        });
        add(new MenuItem() { // Heal

            @Override
            public void execute(Player player) {
                // Heals to the current maximum, so a raised maximum is filled as well.
                player.setHealth(player.getMaxHealth());
            }

            @Override
            public void setup() {
                icon = Material.APPLE;
                title = ChatColor.DARK_RED + "Heal";
            }
        });
        add(new MenuItem() { // Feed

            @Override
            public void execute(Player player) {
                // 20 is a full food bar, and a saturation of 20 with exhaustion reset to 0 keeps
                // it from dropping right away.
                player.setFoodLevel(20);
                player.setSaturation(20f);
                player.setExhaustion(0f);
            }

            @Override
            public void setup() {
                icon = Material.BREAD;
                title = ChatColor.DARK_BLUE + "Feed";
            }
        });
        add(new MenuItem() { // Clear Inventory

            @Override
            public void execute(Player player) {
                // clear empties the main slots, and armor is set separately with four air stacks,
                // one per armor slot.
                player.getInventory().clear();
                player.getInventory().setArmorContents(new ItemStack[]{new ItemStack(Material.AIR), new ItemStack(Material.AIR), new ItemStack(Material.AIR), new ItemStack(Material.AIR)});
            }

            @Override
            public void setup() {
                icon = Material.BONE;
                title = ChatColor.DARK_AQUA + "Clear Inventory";
            }
        });
    }

    /**
     * Appends to the end, so entries added after construction appear after the built-in ones.
     */
    public void add(MenuItem mi) {
        items.add(mi);
    }

    /**
     * Walks the entries in order and returns the first whose title equals the stack's display
     * name, colour codes included. A null stack or one without meta stops the loop at once and
     * yields null, as does an empty list or a name with no match.
     */
    public MenuItem getMenuItem(ItemStack itemstack) {
        for (MenuItem mi : items) {
            if (itemstack == null || !itemstack.hasItemMeta()) {
                break;
            } else if (Objects.equals(mi.getTitle(), itemstack.getItemMeta().getDisplayName())) {
                return mi;
            }
        }
        // If we didn't find it
        return null;
    }

    public void showMenu(Player player) {
        if (player.hasPermission("admintoolbox.open")) {
            // The size is rounded up to whole rows of nine. With 23 entries, 23 % 9 = 5, so 23 + 4
            // = 27, which is three rows. A count already divisible by nine gets one extra empty
            // row, so 18 becomes 27. The null holder and this title are what MenuInventoryListener
            // checks for.
            Inventory inv = Bukkit.createInventory(null, items.size() + (9 - items.size() % 9), "Admin Toolbox Menu"); // Make inventory full rows
            for (MenuItem mi : items) {
                // addItem fills the first free slots, so icons follow list order. Each opening
                // builds fresh icons and reruns setup.
                inv.addItem(mi.getItem());
            }
            player.openInventory(inv);
        } else {
            // Players without the permission get only this message and no inventory.
            player.sendMessage(ChatColor.RED + "You don't have permission to open the menu!");
        }
    }
}
