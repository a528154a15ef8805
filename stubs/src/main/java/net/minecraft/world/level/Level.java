// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

public class Level { public long gameTime; public long getGameTime() { return gameTime; } }
