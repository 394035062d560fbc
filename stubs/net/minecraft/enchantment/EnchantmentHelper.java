// Stand-in for Minecraft.
package net.minecraft.enchantment;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static float func_152377_a(ItemStack stack, EnumCreatureAttribute creature) {
        if (!stack.func_77942_o()) return 0.0f;
        NBTTagList enchantments = stack.func_77978_p().func_150295_c("ench", 10);
        float bonus = 0.0f;
        for (int i = 0; i < enchantments.func_74745_c(); i++) {
            NBTTagCompound enchantment = enchantments.func_150305_b(i);
            // Only Sharpness counts here; Minecraft also adds Smite and Bane by creature.
            if (enchantment.func_74762_e("id") == 16) bonus += 0.5f * enchantment.func_74762_e("lvl") + 0.5f;
        }
        return bonus;
    }
}
