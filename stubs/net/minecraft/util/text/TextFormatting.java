// Stand-in for Minecraft.
package net.minecraft.util.text;

public enum TextFormatting {
    GRAY, BLUE;

    @Override
    public String toString() { return this == GRAY ? "\u00a77" : "\u00a79"; }
}
