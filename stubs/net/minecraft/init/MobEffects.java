// Stand-in for Minecraft.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    /**
     * Unregistered here, unlike Minecraft's potions.
     */
    public static final Potion field_76428_l = new Potion();
    public static final Potion field_76426_n = new Potion();
}
