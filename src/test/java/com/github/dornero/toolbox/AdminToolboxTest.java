package com.github.dornero.toolbox;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class AdminToolboxTest {

    // The plugin as the stand-in server loads it from plugin.yml
    private final Server server = new Server();
    private final Player player = server.getPlayer();

    private void run(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line);
        }
    }

    @Test
    public void toolboxOpensTheMenu() throws Exception {
        run("perm admintoolbox.open", "/toolbox");
        Inventory menu = player.getOpenInventory();
        assertEquals("Admin Toolbox Menu", menu.getTitle());
        assertEquals(27, menu.getSize());
        int items = 0;
        for (int i = 0; i < menu.getSize(); i++) {
            items += menu.getItem(i) == null ? 0 : 1;
        }
        assertEquals(23, items);
    }
}
