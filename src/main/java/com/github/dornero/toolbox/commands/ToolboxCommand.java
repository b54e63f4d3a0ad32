/*
 * Runs the toolbox command: a player with no arguments gets the plugin's menu, and a player with
 * the one argument wand, in any letter case, gets the wand. Any other arguments return false, and
 * a sender that is not a player gets a red refusal after the plugin's prefix.
 */
package com.github.dornero.toolbox.commands;

import com.github.dornero.toolbox.AdminToolbox;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToolboxCommand implements CommandExecutor {

    /**
     * The shared plugin, which supplies the chat prefix and the item and wand managers.
     */
    public AdminToolbox plugin;

    public ToolboxCommand(AdminToolbox at) {
        plugin = at;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players have a menu and an inventory
        if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.prefix() + ChatColor.RED + "Only players can use this command!");
            return true;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            plugin.getItemsManager().showMenu(player);
        } else if (args.length == 1 && args[0].equalsIgnoreCase("wand")) {
            plugin.getWandManager().giveWand(player);
        } else {
            // The server sends the usage
            return false;
        }
        return true;
    }
}
