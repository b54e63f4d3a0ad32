// Stand-in for the Bukkit API: a place in a world (the type only).
package org.bukkit;

public class Location {
}
