/*
 * Changes how items of the three materials, matched by a substring of their registry id, are
 * handled. A login handler passes new values to func_77656_e on the registered Item objects only
 * once, guarded by a static flag. The other handlers act on each event: they set fixed break
 * speeds, force harvestability and raise enchanting levels. Apart from that flag, the handlers
 * share no state.
 */
package com.example.mprebalance;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * MaterialTweaker — handles durability, harvesting, enchanting
 * and mining speed in one place.
 */
public class MaterialTweaker {

    /**
     * The flag is static and never reset, so it covers every instance. Item objects are shared by
     * all stacks, so one pass reaches every stack of these items.
     */
    private static boolean applied = false;

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Durability changes are applied once, on the first player login
        if (applied) return;
        applied = true;

        for (Item item : ForgeRegistries.ITEMS) {
            if (item.getRegistryName() == null) continue;
            String id = item.getRegistryName().toString();

            // The three tests are independent ifs, so an id containing two material names keeps
            // the value of the later call. An id with both diremsium and illenium ends at 10000.
            if (id.contains("multalic_crystal")) item.func_77656_e(15000);
            if (id.contains("diremsium"))        item.func_77656_e(12500);
            if (id.contains("illenium"))         item.func_77656_e(10000);
        }
    }

    // -------------------------------------------------------------------------
    // Mining speed and harvesting
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public void onBreakSpeed(net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player == null) return;

        ItemStack held = player.func_184614_ca();
        if (held.func_190926_b()) return;
        if (held.func_77973_b().getRegistryName() == null) return;
        String id = held.func_77973_b().getRegistryName().toString();

        IBlockState state = event.getState();

        // Only apply if the item is the right tool for the block
        if (held.func_150997_a(state) <= 1.0f) return;

        // Mining speed 30 / 25 / 20
        if (id.contains("multalic_crystal")) event.setNewSpeed(30.0f);
        // The speed set here replaces the event's speed rather than scaling it. Later ifs win, so
        // an id matching both diremsium and illenium mines at 20.
        if (id.contains("diremsium"))        event.setNewSpeed(25.0f);
        if (id.contains("illenium"))         event.setNewSpeed(20.0f);
    }

    // -------------------------------------------------------------------------
    // Harvest override — these tools can harvest any block
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public void onHarvestCheck(net.minecraftforge.event.entity.player.PlayerEvent.HarvestCheck event) {
        // The block state is never consulted, so a matching item reports harvestable for every
        // block. Other items leave the event's value as it was.
        EntityPlayer player = event.getEntityPlayer();
        if (player == null) return;

        ItemStack held = player.func_184614_ca();
        if (held.func_190926_b()) return;
        if (held.func_77973_b().getRegistryName() == null) return;
        String id = held.func_77973_b().getRegistryName().toString();

        if (id.contains("multalic_crystal") || id.contains("diremsium") || id.contains("illenium")) {
            event.setCanHarvest(true);
        }
    }

    // -------------------------------------------------------------------------
    // Enchanting — raise the offered enchantment level by 15
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public void onEnchant(EnchantmentLevelSetEvent event) {
        if (event.getItem().func_190926_b()) return;
        if (event.getItem().func_77973_b().getRegistryName() == null) return;
        String id = event.getItem().func_77973_b().getRegistryName().toString();

        if (id.contains("multalic_crystal") || id.contains("diremsium") || id.contains("illenium")) {
            // The offered level grows by a flat 15 with no upper bound, so 30 becomes 45 and 0
            // becomes 15.
            event.setLevel(event.getLevel() + 15);
        }
    }
}
