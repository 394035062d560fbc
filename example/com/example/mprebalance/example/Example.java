// Example start: does Forge's and Minecraft's part with a few items and prints what each job of the mod gives back.
package com.example.mprebalance.example;

import java.util.ArrayList;
import java.util.Arrays;

import com.example.mprebalance.MPRebalanceMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed;
import net.minecraftforge.event.entity.player.PlayerEvent.HarvestCheck;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Runs the mod outside the game: main builds a player, registers items by id, posts Forge events
 * through the shared bus and prints whatever values the handlers leave behind. The static helpers
 * below are also imported by the tests.
 */
public class Example {
    /**
     * Only its class matters: the hurt loop at the end posts the same 5.0 hit once with this
     * bullet and once with a plain Entity, and the tests expect 300 for this one.
     */
    public static class EntityLaserBullet extends Entity {
    }

    /**
     * Dig speed 8 for any block, against 1 for a plain Item; the tests expect break speed to
     * change only for Tool instances, while a plain Item named as a mod pickaxe keeps 1.
     */
    public static class Tool extends Item {
        @Override
        public float func_150893_a(ItemStack stack, IBlockState state) { return 8.0f; }
    }

    /**
     * Posting runs synchronously and returns the same event, so a caller can read what the
     * handlers wrote into it in one expression; the type parameter keeps the concrete getters
     * available.
     */
    public static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * The id must contain a colon: the text before the first colon becomes the namespace and the
     * text after it becomes the path, and an id with no colon throws
     * ArrayIndexOutOfBoundsException. Each call appends to the one static registry list, so
     * entries from earlier calls stay listed.
     */
    public static ItemStack register(Item item, String id) {
        ForgeRegistries.ITEMS.add(item.setRegistryName(id.split(":")[0], id.split(":")[1]));
        return new ItemStack(item);
    }

    /**
     * One simulated tick: the handlers run against this player, and the cast holds because the
     * event hands back the entity it was built with.
     */
    public static EntityPlayer update(EntityPlayer player) { return (EntityPlayer) post(new LivingUpdateEvent(player)).getEntityLiving(); }

    /**
     * Each lookup on EntityPlayer creates an attribute that has not been read yet, so an untouched
     * attribute prints its base value: 0.1 for speed and 0 for the others.
     */
    static String attributes(EntityPlayer player) {
        return "speed " + player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()
                + ", knockback resistance " + player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()
                + ", luck " + player.func_110148_a(SharedMonsterAttributes.field_188792_h).func_111126_e();
    }

    /**
     * The lines are copied into an ArrayList so that handlers can replace or add entries, and the
     * player passed is null. The list returned is the one the handlers changed.
     */
    public static Object tooltip(ItemStack stack, String... lines) {
        return post(new ItemTooltipEvent(stack, null, new ArrayList<>(Arrays.asList(lines)))).getToolTip();
    }

    /**
     * Order matters here: init must run before the first post so the handlers are on the bus, and
     * the items must be registered before the login event, which the tests show sets durability
     * only for registered items.
     */
    public static void main(String[] args) {
        new MPRebalanceMod().init(new FMLInitializationEvent());
        EntityPlayer player = new EntityPlayer();
        String[] pieces = {"boots", "leggings", "chestplate", "helmet"};
        // Armour slots run from 0 for boots to 3 for the helmet, matching the order of pieces.
        for (int i = 0; i < 4; i++) player.field_71071_by.field_70460_b.set(i, register(new Item(), "moreplanets:multalic_crystal_" + pieces[i]));
        ItemStack sword = register(new Item(), "moreplanets:multalic_crystal_sword");
        ItemStack pickaxe = register(new Tool(), "moreplanets:diremsium_pickaxe");
        ItemStack desh = register(new Item(), "galacticraftplanets:desh_helmet");
        ItemStack iron = register(new Item(), "minecraft:iron_sword");
        Potion spore = new Potion();
        // The spore potion is registered before the first update. The tests show that no spore
        // effect appears until it is registered, and without one the amplifier read below would
        // dereference null.
        Potion.field_188414_b.func_82595_a(new ResourceLocation("moreplanets", "infected_spore_protection"), spore);

        post(new PlayerLoggedInEvent(player));
        // Lists every registered item; the test expects 0 for a vanilla item such as
        // minecraft:iron_sword.
        for (Item item : ForgeRegistries.ITEMS) System.out.println("max damage of " + item.getRegistryName() + " " + item.func_77612_l());
        // Main slot 0 is the selected slot, because field_70461_c starts at 0, so the sword counts
        // as held during the next update.
        player.field_71071_by.field_70462_a.set(0, sword);
        // The sword damage is the Amount of the first AttributeModifiers entry written during this
        // update; the test expects 49.
        System.out.println("multalic set: " + attributes(update(player)) + "; amplifiers of regeneration, fire resistance, spore protection "
                + player.func_70660_b(MobEffects.field_76428_l).func_76458_c() + " " + player.func_70660_b(MobEffects.field_76426_n).func_76458_c()
                + " " + player.func_70660_b(spore).func_76458_c() + "; sword damage "
                + sword.func_77978_p().func_150295_c("AttributeModifiers", 10).func_150305_b(0).func_74769_h("Amount"));
        // List.set returns the item it replaced, so helmet is the multalic helmet that desh has
        // just displaced, and it is used below for its tooltip.
        ItemStack helmet = player.field_71071_by.field_70460_b.set(3, desh);
        System.out.println("desh helmet instead: " + attributes(update(player)));
        // The lines are written in vanilla tooltip style, so the printout shows how the tooltip
        // handler rewrites them for mod gear.
        System.out.println("tooltips: " + tooltip(sword, "When in main hand:", " 8 Attack Damage")
                + " " + tooltip(helmet, "When on head:", " 3 Armor", " 2 Armor Toughness"));
        // The mod pickaxe and a vanilla sword go through the same three events for comparison.
        for (ItemStack tool : new ItemStack[] {pickaxe, iron}) {
            player.field_71071_by.field_70462_a.set(0, tool);
            // Each event starts from the vanilla value (speed 1.0, harvest false, level 10), so
            // any change printed comes from a handler.
            System.out.println(tool.func_77973_b().getRegistryName() + ": break speed 1.0 -> "
                    + post(new BreakSpeed(player, new IBlockState() { }, 1.0f)).getNewSpeed()
                    + ", can harvest " + post(new HarvestCheck(player, false)).canHarvest()
                    + ", enchanting level 10 -> " + post(new EnchantmentLevelSetEvent(tool, 10)).getLevel());
        }
        // A plain Entity is the control case: the tests expect it to leave the 5.0 unchanged.
        for (Entity projectile : new Entity[] {new EntityLaserBullet(), new Entity()}) {
            System.out.println("hit by " + projectile.getClass().getSimpleName() + ": 5.0 -> "
                    + post(new LivingHurtEvent(player, new DamageSource(projectile), 5.0f)).getAmount());
        }
    }
}
