// Stand-in for the Bukkit server: loads the plugin from plugin.yml and runs a console for one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Player player = new Player();
    private final CommandSender console = message -> print("[CONSOLE] " + message);
    private final List<String> output = new ArrayList<>();
    private PluginManager pluginManager;
    private Map<String, PluginCommand> commands;
    private JavaPlugin plugin;
    private boolean running = true;

    public Server() {
        // Overwrites the static server each time a Server is built, so the newest one becomes
        // current, unlike Bukkit, where the server can be set only once.
        Bukkit.server = this;
        reload();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (server.running && (line = in.readLine()) != null) {
            try {
                server.run(line.trim());
            } catch (Exception ex) {
                server.print("Error: " + ex);
            }
            server.print(server.state());
        }
    }

    @SuppressWarnings("unchecked")
    public void reload() {
        // The old plugin's listeners and executors go with the old manager and commands
        pluginManager = new PluginManager();
        commands = new HashMap<>();
        // Reads only the plugin.yml on this classpath and builds the single plugin its main key
        // names, unlike Bukkit, which loads every plugin jar in its plugins folder.
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
        declared.forEach((name, command) -> commands.put(name, new PluginCommand((String) command.get("usage"))));
        try {
            plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        plugin.init((String) yml.get("name"), commands);
        plugin.onEnable();
    }

    /**
     * Only clears the flag that ends the console loop, unlike Bukkit's shutdown, which also
     * disables the plugins and stops the server.
     */
    public void shutdown() { running = false; }
    public boolean isRunning() { return running; }

    public void run(String line) {
        String[] words = line.split(" ", 2);
        switch (words[0]) {
            case "console": dispatch(console, words[1]); break;
            case "perm": player.addPermission(words[1]); break;
            case "interact": pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1]))); break;
            case "click": pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[1]), player)); break;
            case "health": player.setHealth(Double.parseDouble(words[1])); break;
            case "food": player.setFoodLevel(Integer.parseInt(words[1])); break;
            default: dispatch(player, line.replaceFirst("^/", ""));
        }
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    public String state() {
        World world = player.getWorld();
        Inventory open = player.getOpenInventory();
        return "Player " + player.getGameMode() + " health " + player.getHealth() + "/" + player.getMaxHealth()
                + " food " + player.getFoodLevel() + " effects " + player.getEffects() + " | time " + world.getTime()
                + " storm " + world.hasStorm() + " thunder " + world.isThundering()
                + " | inventory " + list(player.getInventory())
                + " | open " + (open == null ? "none" : open.getTitle() + " " + list(open));
    }

    private static String list(Inventory inventory) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item != null && item.getType() != Material.AIR) {
                String name = item.getItemMeta().getDisplayName();
                items.add(i + " " + item.getType() + (name == null ? "" : " " + name));
            }
        }
        return items.toString();
    }

    public void print(String line) {
        System.out.println(line);
        output.add(line);
    }

    public List<String> getOutput() { return output; }
    public Player getPlayer() { return player; }
    public PluginManager getPluginManager() { return pluginManager; }
    public JavaPlugin getPlugin() { return plugin; }
}
