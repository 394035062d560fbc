// Stand-in for Minecraft.
package net.minecraft.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item item;
    private NBTTagCompound tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean func_190926_b() { return item == null; }
    /**
     * The empty stack gives a null item here, whereas Minecraft gives air.
     */
    public Item func_77973_b() { return item; }
    public float func_150997_a(IBlockState state) { return item.func_150893_a(this, state); }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
}
