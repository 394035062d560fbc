// Stand-in for Minecraft.
package net.minecraft.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

public class Item {
    private ResourceLocation registryName;
    private int maxDamage;

    /**
     * Renaming is allowed here; Forge throws once a name is set.
     */
    public Item setRegistryName(String modid, String name) { registryName = new ResourceLocation(modid, name); return this; }
    public ResourceLocation getRegistryName() { return registryName; }
    public Item func_77656_e(int maxDamage) { this.maxDamage = maxDamage; return this; }
    public int func_77612_l() { return maxDamage; }
    public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0f; }
}
