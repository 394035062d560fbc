// Stand-in for Minecraft.
package net.minecraft.entity;

public class SharedMonsterAttributes {
    /**
     * Strings here; Minecraft uses IAttribute objects.
     */
    public static final String field_111263_d = "generic.movementSpeed";
    public static final String field_111266_c = "generic.knockbackResistance";
    public static final String field_188792_h = "generic.luck";
}
