// Stand-in for the Bukkit API: a plugin, given its name and declared commands by the stand-in server.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {

    private final Logger logger = new Logger(null, null) {
        // Each record goes to the stand-in server's console
        @Override
        public void log(LogRecord record) { Bukkit.getServer().print("[" + name + "] " + record.getLevel() + ": " + record.getMessage()); }
    };
    private String name;
    private Map<String, PluginCommand> commands;

    public void init(String name, Map<String, PluginCommand> commands) {
        this.name = name;
        this.commands = commands;
    }

    public void onEnable() {
    }

    public PluginCommand getCommand(String name) { return commands.get(name); }
    public Logger getLogger() { return logger; }
    public String getName() { return name; }
}
