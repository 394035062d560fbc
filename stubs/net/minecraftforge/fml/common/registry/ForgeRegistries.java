// Stand-in for Forge.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class ForgeRegistries {
    /**
     * A plain list; Forge's registry rejects duplicates.
     */
    public static final List<Item> ITEMS = new ArrayList<>();
}
