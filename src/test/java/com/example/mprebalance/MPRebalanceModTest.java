/*
 * Starts the mod once, then builds players, items and events and checks the numbers the handlers
 * leave on them. Items are registered through Example.register into one static list that the tests
 * keep adding to, and the potion registry is static too, so entries persist from one test to the
 * next. tick, wearing and breakSpeed each build a fresh player and post one update, while value,
 * damage, hurtBy and enchant read back the result of a single post. startMod must run before any
 * test posts an event.
 */
package com.example.mprebalance;

import static net.minecraft.entity.SharedMonsterAttributes.*;
import static com.example.mprebalance.example.Example.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed;
import net.minecraftforge.event.entity.player.PlayerEvent.HarvestCheck;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.Test;

public class MPRebalanceModTest {
    /**
     * Its only role is its class: laserBulletsDealFixedDamage expects hits from it to give 600,
     * against 300 for Example's bullet.
     */
    static class infectedEntityLaserBullet extends Entity {
    }

    /**
     * Runs once for the whole class, before any test posts an event; the handlers it puts on the
     * shared bus stay there for every test.
     */
    @BeforeClass
    public static void startMod() { new MPRebalanceMod().init(new FMLInitializationEvent()); }

    /**
     * Registers a fresh plain Item under the moreplanets namespace, so each call adds another
     * registry entry even when the name is reused.
     */
    static ItemStack stack(String name) { return register(new Item(), "moreplanets:" + name); }

    /**
     * The held item goes into main slot 0, the selected slot, and armour ids fill slots from 0
     * (boots) upward, so fewer than four names leave the upper slots empty. The same player is
     * returned after one update.
     */
    static EntityPlayer tick(ItemStack held, String... armour) {
        EntityPlayer player = new EntityPlayer();
        player.field_71071_by.field_70462_a.set(0, held);
        for (int i = 0; i < armour.length; i++) player.field_71071_by.field_70460_b.set(i, register(new Item(), armour[i]));
        return update(player);
    }

    static EntityPlayer wearing(String material) {
        String set = "moreplanets:" + material;
        // Boots, leggings, chestplate and helmet line up with armour slots 0 to 3, and the main
        // hand holds the empty stack.
        return tick(ItemStack.field_190927_a, set + "_boots", set + "_leggings", set + "_chestplate", set + "_helmet");
    }

    /**
     * Reading an attribute creates it if absent, so an attribute the mod never touched reads as
     * its base value: 0.1 for speed and 0 for the rest.
     */
    static double value(EntityPlayer player, String attribute) { return player.func_110148_a(attribute).func_111126_e(); }
    /**
     * The stack must already have a tag, and an empty modifier list throws at index 0.
     */
    static double damage(ItemStack weapon) { return weapon.func_77978_p().func_150295_c("AttributeModifiers", 10).func_150305_b(0).func_74769_h("Amount"); }
    /**
     * Posts with a null victim and a starting amount of 5, so the hurt handler can only go by the
     * immediate entity of the source.
     */
    static float hurtBy(Entity projectile) { return post(new LivingHurtEvent(null, new DamageSource(projectile), 5)).getAmount(); }
    /**
     * Starts from vanilla level 10; the tests expect 25 for mod gear and 10 for other items.
     */
    static int enchant(ItemStack item) { return post(new EnchantmentLevelSetEvent(item, 10)).getLevel(); }
    /**
     * Uses a fresh player holding the item, a null block state and a starting speed of 1; Tool
     * ignores the state.
     */
    static float breakSpeed(ItemStack held) { return post(new BreakSpeed(tick(held), null, 1)).getNewSpeed(); }

    @Test
    public void initRegistersBothTweakers() {
        // One assertion per handler, so a handler that init failed to register shows up here.
        assertEquals(300, hurtBy(new EntityLaserBullet()), 0);
        assertEquals(25, enchant(stack("illenium_sword")));
    }

    @Test
    public void fullMultalicSetGivesSpeedLuckAndEffects() {
        EntityPlayer player = wearing("multalic_crystal");
        Potion spore = new Potion();
        // The base speed of 0.1 raised by 15% gives 0.1 × 1.15 = 0.115; the tolerance absorbs
        // floating-point rounding.
        assertEquals(0.1 * 1.15, value(player, field_111263_d), 1e-9);
        assertEquals(1, value(player, field_188792_h), 0);
        assertEquals(0.75, value(player, field_111266_c), 0);
        // The amplifier is zero-based, so 1 means regeneration level II.
        assertEquals(1, player.func_70660_b(MobEffects.field_76428_l).func_76458_c());
        assertNotNull(player.func_70660_b(MobEffects.field_76426_n));
        // A fresh Potion object is used, so this null check depends on nothing registered earlier.
        // The effect should appear only after the name is registered and the player is updated
        // again.
        assertNull(player.func_70660_b(spore));
        Potion.field_188414_b.func_82595_a(new ResourceLocation("moreplanets", "infected_spore_protection"), spore);
        assertNotNull(update(player).func_70660_b(spore));
    }

    @Test
    public void eachDeshPieceAddsKnockbackResistance() {
        EntityPlayer player = tick(ItemStack.field_190927_a, "galacticraftplanets:desh_boots", "galacticraftplanets:desh_leggings");
        // Two desh pieces giving 2 means 1 per piece; the attribute value here has no upper cap
        // that would cut this down.
        assertEquals(2, value(player, field_111266_c), 0);
    }

    @Test
    public void heldSwordGetsAttackDamage() {
        ItemStack sword = stack("multalic_crystal_sword");
        tick(sword);
        // 49 is the damage the mod writes for a multalic sword, and the mp_damage_applied flag
        // records that it has been written.
        assertEquals(49, damage(sword), 0);
        assertTrue(sword.func_77978_p().func_74767_n("mp_damage_applied"));
    }

    @Test
    public void laserBulletsDealFixedDamage() {
        assertEquals(300, hurtBy(new EntityLaserBullet()), 0);
        // 300 for Example's bullet and twice that for this class.
        assertEquals(600, hurtBy(new infectedEntityLaserBullet()), 0);
    }

    @Test
    public void tooltipsShowTheModsValues() {
        ItemStack sword = stack("multalic_crystal_sword");
        tick(sword);
        NBTTagCompound sharpness = new NBTTagCompound();
        // Sharpness is enchantment id 16. At level 2, EnchantmentHelper gives 0.5 × 2 + 0.5 = 1.5,
        // and the expected +51.5 is 49 + 1.5 + 1.
        sharpness.func_74768_a("id", 16);
        sharpness.func_74768_a("lvl", 2);
        NBTTagList enchantments = new NBTTagList();
        enchantments.func_74742_a(sharpness);
        sword.func_77978_p().func_74782_a("ench", enchantments);
        assertEquals(Arrays.asList("When in main hand:", "\u00a77+51.5 Attack Damage", " 1.6 Attack Speed"),
                tooltip(sword, "When in main hand:", " 8 Attack Damage", " 1.6 Attack Speed"));
        // For a diremsium chestplate, vanilla 8 armour shows as +18 and 2 toughness as +6, both in
        // blue.
        assertEquals(Arrays.asList("When on body:", "\u00a79+18 Armor", "\u00a79+6 Armor Toughness"),
                tooltip(stack("diremsium_chestplate"), "When on body:", " 8 Armor", " 2 Armor Toughness"));
    }

    @Test
    public void firstLoginSetsDurabilityByMaterial() {
        // Expected durability after login: multalic 15000, diremsium 12500, illenium 10000, while
        // the vanilla iron sword keeps 0.
        ItemStack[] stacks = {stack("multalic_crystal_pickaxe"), stack("diremsium_sword"), stack("illenium_helmet"), register(new Item(), "minecraft:iron_sword")};
        // An item with no registry name, so the test passes only if the login handler copes with a
        // null name.
        ForgeRegistries.ITEMS.add(new Item());
        // A null player, so durability can come only from the registry.
        post(new PlayerLoggedInEvent(null));
        assertArrayEquals(new int[] {15000, 12500, 10000, 0}, Arrays.stream(stacks).mapToInt(s -> s.func_77973_b().func_77612_l()).toArray());
    }

    @Test
    public void miningSpeedByMaterialWhenTheToolSuitsTheBlock() {
        // From a starting speed of 1, a held Tool gives 30 for multalic, 25 for diremsium and 20
        // for illenium.
        assertEquals(30, breakSpeed(register(new Tool(), "moreplanets:multalic_crystal_pickaxe")), 0);
        assertEquals(25, breakSpeed(register(new Tool(), "moreplanets:diremsium_axe")), 0);
        assertEquals(20, breakSpeed(register(new Tool(), "moreplanets:illenium_shovel")), 0);
    }

    @Test
    public void moddedToolsHarvestAnyBlock() {
        // The check starts at false, and a mod shovel held as a plain Item turns it true.
        assertTrue(post(new HarvestCheck(tick(stack("illenium_shovel")), false)).canHarvest());
    }

    @Test
    public void enchantingLevelRaisedForModdedItems() {
        assertEquals(25, enchant(stack("multalic_crystal_chestplate")));
    }

    @Test
    public void bonusesComeOffWithAPieceAndDoNotStack() {
        // wearing has already run one update. A second update must keep speed at 0.115 rather than
        // 0.1 × 1.15² = 0.13225, so the bonus does not stack.
        EntityPlayer player = update(wearing("multalic_crystal"));
        assertEquals(0.1 * 1.15, value(player, field_111263_d), 1e-9);
        // Emptying the boots slot breaks the set, and one update returns speed to 0.1 and luck to
        // 0.
        player.field_71071_by.field_70460_b.set(0, ItemStack.field_190927_a);
        assertEquals(0.1, value(update(player), field_111263_d), 0);
        assertEquals(0, value(player, field_188792_h), 0);
    }

    @Test
    public void lowerTiersGiveSmallerBonuses() {
        EntityPlayer diremsium = wearing("diremsium"), illenium = wearing("illenium");
        Potion dark = new Potion();
        // Diremsium gives 0.1 × 1.10 = 0.11 and illenium 0.1 × 1.05 = 0.105. Diremsium's
        // regeneration amplifier 0 is level I, against level II for multalic.
        assertEquals(0.1 * 1.10, value(diremsium, field_111263_d), 1e-9);
        assertEquals(0, diremsium.func_70660_b(MobEffects.field_76428_l).func_76458_c());
        assertEquals(0.1 * 1.05, value(illenium, field_111263_d), 1e-9);
        // Same pattern as the spore check: the dark energy effect appears only after its potion
        // name is registered.
        assertNull(illenium.func_70660_b(dark));
        Potion.field_188414_b.func_82595_a(new ResourceLocation("moreplanets", "dark_energy_protection"), dark);
        assertNotNull(update(illenium).func_70660_b(dark));
    }

    @Test
    public void damageByToolKindAndOnlyOnce() {
        // marked carries the done flag before its first update, so the handler is expected to
        // leave it alone.
        ItemStack axe = stack("diremsium_axe"), pickaxe = stack("illenium_pickaxe"), hoe = stack("illenium_hoe"), marked = stack("illenium_sword");
        marked.func_77982_d(new NBTTagCompound());
        marked.func_77978_p().func_74757_a("mp_damage_applied", true);
        for (ItemStack held : new ItemStack[] {axe, pickaxe, hoe, marked}) tick(held);
        // The amount depends on tool kind: 49 for an axe and 29 for a pickaxe. A hoe gets no tag
        // at all, and the pre-marked sword gets no AttributeModifiers.
        assertEquals(49, damage(axe), 0);
        assertEquals(29, damage(pickaxe), 0);
        assertFalse(hoe.func_77942_o());
        assertFalse(marked.func_77978_p().func_74764_b("AttributeModifiers"));
    }

    @Test
    public void otherItemsAndSourcesAreLeftAlone() {
        // A vanilla Tool with dig speed 8 is the control, and each handler must leave its starting
        // value: 5, the tooltip lines, 1, false and 10.
        ItemStack iron = register(new Tool(), "minecraft:iron_pickaxe");
        tick(ItemStack.field_190927_a);
        assertEquals(5, hurtBy(new Entity()), 0);
        // A source with no entity also keeps 5.
        assertEquals(5, hurtBy(null), 0);
        assertEquals(Arrays.asList(" 6 Attack Damage"), tooltip(iron, " 6 Attack Damage"));
        assertEquals(1, breakSpeed(iron), 0);
        // A mod-named pickaxe that is a plain Item also stays at 1, so the name alone does not
        // raise the speed.
        assertEquals(1, breakSpeed(stack("multalic_crystal_pickaxe")), 0);
        assertFalse(post(new HarvestCheck(tick(iron), false)).canHarvest());
        assertEquals(10, enchant(iron));
    }
}
