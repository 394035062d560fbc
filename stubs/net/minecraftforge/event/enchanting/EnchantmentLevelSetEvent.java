// Stand-in for Forge.
package net.minecraftforge.event.enchanting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EnchantmentLevelSetEvent extends Event {
    private final ItemStack item;
    private int level;

    /**
     * Forge's event also carries the world, position, row and power.
     */
    public EnchantmentLevelSetEvent(ItemStack item, int level) { this.item = item; this.level = level; }

    public ItemStack getItem() { return item; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
}
