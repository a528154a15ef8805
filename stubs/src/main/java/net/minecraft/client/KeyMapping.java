// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    public final String name;
    public final int key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; }
    public boolean isDown() { return down; }
    /**
     * Also counts a click, unlike vanilla setDown.
     */
    public void setDown(boolean down) { if (down && !this.down) clickCount++; this.down = down; }
    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
