// Stand-in for Minecraft's SoundCategory (class_3419).
package net.minecraft;

public enum class_3419 {
    MASTER("master"),
    MUSIC("music"),
    RECORDS("record"),
    WEATHER("weather"),
    field_15245("block"),   // BLOCKS
    HOSTILE("hostile"),
    NEUTRAL("neutral"),
    field_15248("player"),  // PLAYERS
    AMBIENT("ambient"),
    VOICE("voice");

    private final String name;

    class_3419(String name) { this.name = name; }

    public String getName() { return name; }
}
