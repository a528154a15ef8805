// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

public class Registries { public static final String ITEM = "item", SOUND_EVENT = "sound_event"; }
