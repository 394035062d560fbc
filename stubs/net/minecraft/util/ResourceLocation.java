// Stand-in for Minecraft.
package net.minecraft.util;

public class ResourceLocation {
    private final String text;

    /**
     * No lowercasing here, unlike Minecraft.
     */
    public ResourceLocation(String namespace, String path) { this.text = namespace + ":" + path; }

    @Override
    public String toString() { return text; }

    @Override
    public boolean equals(Object other) { return other instanceof ResourceLocation && text.equals(other.toString()); }

    @Override
    public int hashCode() { return text.hashCode(); }
}
