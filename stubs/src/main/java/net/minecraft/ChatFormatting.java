// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { AQUA, GRAY, DARK_AQUA, GOLD, GREEN, BLUE, DARK_GRAY }
