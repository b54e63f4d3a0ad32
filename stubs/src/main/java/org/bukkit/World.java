// Stand-in for the Bukkit API: the one world's time and weather.
package org.bukkit;

public class World {

    private long time;
    private boolean storm;
    private boolean thundering;

    public void setTime(long time) { this.time = time; }
    public void setStorm(boolean storm) { this.storm = storm; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    public long getTime() { return time; }
    public boolean hasStorm() { return storm; }
    public boolean isThundering() { return thundering; }
}
