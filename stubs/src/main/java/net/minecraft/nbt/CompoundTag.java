// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Holds only ints, unlike vanilla CompoundTag.
 */
public class CompoundTag extends HashMap<String, Integer> {
    public int getInt(String key) { return getOrDefault(key, 0); }
    public void putInt(String key, int value) { put(key, value); }
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.putAll(this); return copy; }
}
