// Stand-in for Minecraft.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Potion {
    /**
     * Empty here, unlike Minecraft's registry.
     */
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<>();
}
