// Stand-in for Minecraft.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    private final Entity immediateSource;

    /**
     * Minecraft's base source holds no entity.
     */
    public DamageSource(Entity immediateSource) { this.immediateSource = immediateSource; }

    public Entity func_76364_f() { return immediateSource; }
}
