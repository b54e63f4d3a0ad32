/*
 * Drives the plugin end to end through the project's Server class, feeding it console lines,
 * commands, interactions and inventory clicks as its one player. JUnit builds a new test instance
 * for each test, so each test gets a fresh Server with the plugin loaded from plugin.yml. The
 * tests then check the player, the world, the open inventory and the lines the server printed.
 * Index 0 of that output holds the line logged when the plugin is enabled, so most tests read
 * messages from index 1. Each test names the fixed menu slot of the item it exercises.
 */
package com.github.dornero.toolbox;

import static org.junit.Assert.*;

import com.github.dornero.toolbox.managers.MenuItemsManager;
import com.github.dornero.toolbox.managers.ToggleManager;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class AdminToolboxTest {

    // The plugin as the stand-in server loads it from plugin.yml
    private final Server server = new Server();
    /**
     * The server's only player; commands, clicks and the health and food lines all act on this
     * object.
     */
    private final Player player = server.getPlayer();
    /**
     * runs[0] counts setup calls and runs[1] counts execute calls of the item from
     * addCountingItem.
     */
    private final int[] runs = new int[2];

    /**
     * Each line goes to Server.run: perm grants a permission, console runs a command as the
     * console, and any unrecognised line has its leading slash dropped and runs as a player
     * command.
     */
    private void run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
    }

    /**
     * Fires a click on whatever inventory is open at the time, through the plugin manager the
     * server holds now, so after a reload the click reaches the new plugin's listeners; the event
     * is returned so tests can check whether it was cancelled.
     */
    private InventoryClickEvent click(int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot, player);
        server.getPluginManager().callEvent(event);
        return event;
    }

    // Opens the menu and clicks the item in that slot
    private void menu(int... slots) {
        // Permissions are kept in a set, so granting one again changes nothing. Reopening the menu
        // before each click lets one call click several slots in a row, even after an item closes
        // the menu.
        for (int slot : slots) {
            run("perm admintoolbox.open", "/toolbox");
            click(slot);
        }
    }

    private void addCountingItem() {
        // Adds the item to the items manager of whichever plugin is loaded when this is called, so
        // after a reload it goes to the new plugin.
        MenuItemsManager manager = ((AdminToolbox) server.getPlugin()).getItemsManager();
        manager.add(manager.new MenuItem() {
            @Override
            public void setup() {
                runs[0]++;
                icon = Material.BONE;
                title = "Count";
            }

            @Override
            public void execute(Player player) {
                runs[1]++;
            }
        });
    }

    /**
     * The item at onSlot must add the effect and the item right after it must remove it; godMode,
     * for example, uses slots 11 and 12.
     */
    private void assertEffect(int onSlot, PotionEffectType type) {
        menu(onSlot);
        assertTrue(player.getEffects().contains(type));
        menu(onSlot + 1);
        assertFalse(player.getEffects().contains(type));
    }

    @Test
    public void startEnablesThePlugin() {
        assertEquals("[AdminToolbox] INFO: Metrics stand-in: no statistics are sent", server.getOutput().get(0));
    }

    @Test
    public void toolboxOpensTheMenu() {
        run("perm admintoolbox.open", "/toolbox");
        Inventory menu = player.getOpenInventory();
        assertEquals("Admin Toolbox Menu", menu.getTitle());
        // A 27-slot menu is three rows of nine.
        assertEquals(27, menu.getSize());
        assertNotNull(menu.getItem(22));
        // Slot 23 stays empty until addCountingItem's item fills it, which is why
        // addedMenuItemShowsAndRuns clicks there.
        assertNull(menu.getItem(23));
    }

    @Test
    public void refusalsConsoleAndUsage() {
        // Four refusals in order: no open permission, no wand permission, a console sender, and an
        // unknown argument. The last makes the executor return false, so the usage is sent with
        // its command placeholder filled in.
        run("/toolbox", "/toolbox wand", "console toolbox", "/toolbox open");
        assertEquals(Arrays.asList("[Player] §cYou don't have permission to open the menu!",
                "[Player] §cYou don't have permission to use the wand!",
                "[CONSOLE] [§3AdminToolbox§r] §cOnly players can use this command!",
                "[Player] /toolbox [wand]"), server.getOutput().subList(1, 5));
        // None of the refused lines opened the menu or put the wand in slot 0.
        assertNull(player.getOpenInventory());
        assertNull(player.getInventory().getItem(0));
    }

    @Test
    public void wandIsGiven() {
        run("perm admintoolbox.wand", "/toolbox wand");
        assertEquals("[Player] §bYou got the Admin ToolBox Wand!", server.getOutput().get(1));
        assertEquals(Material.BLAZE_ROD, player.getItemInHand().getType());
        assertEquals("§bAdmin ToolBox Wand", player.getItemInHand().getItemMeta().getDisplayName());
    }

    @Test
    public void wandRightClickInAirOpensTheMenu() {
        // A right click in the air while holding the wand is refused without the open permission.
        // Once the permission is granted, a left click still does nothing, and only a right click
        // opens the menu.
        run("perm admintoolbox.wand", "/toolbox wand", "interact RIGHT_CLICK_AIR");
        assertEquals("[Player] §cYou don't have permission to open the menu!", server.getOutput().get(2));
        run("perm admintoolbox.open", "interact LEFT_CLICK_AIR");
        assertNull(player.getOpenInventory());
        run("interact RIGHT_CLICK_AIR");
        assertEquals("Admin Toolbox Menu", player.getOpenInventory().getTitle());
        // A blaze rod with lore and no name is not the wand
        player.closeInventory();
        player.getInventory().clear();
        ItemStack rod = new ItemStack(Material.BLAZE_ROD, 1);
        ItemMeta meta = rod.getItemMeta();
        meta.setLore(Arrays.asList("Old"));
        rod.setItemMeta(meta);
        player.getInventory().addItem(rod);
        run("interact RIGHT_CLICK_AIR");
        assertNull(player.getOpenInventory());
    }

    @Test
    public void menuClickRunsTheItemOnlyInTheMenu() {
        run("perm admintoolbox.open", "/toolbox");
        // A click on the empty slot 26 is still cancelled, and a severe line is logged.
        assertTrue(click(26).isCancelled());
        assertEquals("[AdminToolbox] SEVERE: Event Error 1", server.getOutput().get(1));
        // Slot 1 switches the player to creative and closes the menu.
        assertTrue(click(1).isCancelled());
        assertNull(player.getOpenInventory());
        assertEquals(GameMode.CREATIVE, player.getGameMode());
        player.openInventory(player.getEnderChest());
        player.getEnderChest().addItem(new ItemStack(Material.BREAD, 1));
        // A click in the ender chest, which is not the menu, is left uncancelled.
        assertFalse(click(0).isCancelled());
    }

    @Test
    public void gameModes() {
        // Slots 0, 1 and 2 set survival, creative and adventure, and the mode left afterwards is
        // the one set by the last click.
        menu(1, 2);
        assertEquals(GameMode.ADVENTURE, player.getGameMode());
        menu(0);
        assertEquals(GameMode.SURVIVAL, player.getGameMode());
    }

    @Test
    public void times() {
        // The formula 3 + (i + 1) % 4 visits slots 4, 5, 6 and 3 for i = 0 to 3. Slots 3 to 6
        // therefore set times 0, 6000, 12000 and 18000, and ending on slot 3 checks the reset to
        // 0.
        long[] times = {6000, 12000, 18000, 0};
        for (int i = 0; i < 4; i++) {
            menu(3 + (i + 1) % 4);
            assertEquals(times[i], player.getWorld().getTime());
        }
    }

    @Test
    public void weather() {
        // Slot 8 turns on both storm and thunder; slot 7 clears both.
        menu(8);
        assertTrue(player.getWorld().hasStorm() && player.getWorld().isThundering());
        menu(7);
        assertFalse(player.getWorld().hasStorm() || player.getWorld().isThundering());
    }

    @Test
    public void reloadServerLoadsThePluginOnce() {
        JavaPlugin old = server.getPlugin();
        // Slot 9 reloads the server, which builds a new plugin instance.
        menu(9);
        assertNotSame(old, server.getPlugin());
        addCountingItem();
        // The wand's right click must reach the new plugin's listeners to open the menu, where
        // slot 23 then runs the added item.
        run("perm admintoolbox.wand", "/toolbox wand", "interact RIGHT_CLICK_AIR");
        click(23);
        // Setup ran once and execute ran once. The absence of any Error line shows the old
        // plugin's listeners received no events.
        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
        assertFalse(server.getOutput().toString().contains("Error"));
    }

    @Test
    public void stopServer() {
        // Slot 10 stops the server.
        menu(10);
        assertFalse(server.isRunning());
    }

    @Test
    public void godMode() {
        assertEffect(11, PotionEffectType.DAMAGE_RESISTANCE);
    }

    @Test
    public void invisibility() {
        assertEffect(13, PotionEffectType.INVISIBILITY);
    }

    @Test
    public void nightVision() {
        assertEffect(15, PotionEffectType.NIGHT_VISION);
    }

    @Test
    public void portableInventories() {
        // Slots 17, 18 and 19 open the ender chest, a workbench and an enchanting table.
        menu(17);
        assertSame(player.getEnderChest(), player.getOpenInventory());
        menu(18);
        assertEquals("Crafting", player.getOpenInventory().getTitle());
        menu(19);
        assertEquals("Enchant", player.getOpenInventory().getTitle());
    }

    @Test
    public void heal() {
        // Health is set to 3, and slot 20 must bring it back to the full 20.
        run("health 3");
        menu(20);
        assertEquals(20, player.getHealth(), 0);
    }

    @Test
    public void feed() {
        // Food is set to 3 and exhaustion to 2; slot 21 must restore food and saturation to 20 and
        // clear exhaustion.
        run("food 3");
        player.setExhaustion(2);
        menu(21);
        assertEquals(20, player.getFoodLevel());
        assertEquals(20, player.getSaturation(), 0);
        assertEquals(0, player.getExhaustion(), 0);
    }

    @Test
    public void clearInventory() {
        player.getInventory().addItem(new ItemStack(Material.BONE, 1));
        player.getInventory().setArmorContents(new ItemStack[]{new ItemStack(Material.IRON_SWORD)});
        menu(22);
        assertNull(player.getInventory().getItem(0));
        // After clearing, armor slot 0 holds an air item rather than null.
        assertEquals(Material.AIR, player.getInventory().getArmorContents()[0].getType());
    }

    @Test
    public void addedMenuItemShowsAndRuns() {
        addCountingItem();
        menu(23);
        assertEquals(1, runs[1]);
    }

    @Test
    public void toggleIsPerPlayerAndPlugin() {
        ToggleManager toggle = new ToggleManager((AdminToolbox) server.getPlugin(), "fly");
        Player other = new Player();
        JavaPlugin otherPlugin = new JavaPlugin();
        otherPlugin.init("Other", null);
        // The other player's true value under fly belongs to a different plugin and must not read
        // as on. Toggling changes only this player's state.
        other.setMetadata("fly", new FixedMetadataValue(otherPlugin, true));
        assertFalse(toggle.isOn(player));
        toggle.toggle(player);
        assertTrue(toggle.isOn(player));
        assertFalse(toggle.isOn(other));
        toggle.toggle(player);
        assertFalse(toggle.isOn(player));
    }
}
