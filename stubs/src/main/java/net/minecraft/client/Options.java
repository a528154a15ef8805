// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    /**
     * All keys use code 0, unlike vanilla.
     */
    public final KeyMapping keyJump = key("jump"), keySprint = key("sprint"), keyShift = key("sneak"), keyUp = key("forward"), keyDown = key("back"), keyLeft = key("left"), keyRight = key("right");

    private static KeyMapping key(String name) { return new KeyMapping("key." + name, 0, "key.categories.movement"); }
}
