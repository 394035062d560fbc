/*
 * Adjusts players and items from three Forge events. On each living update of a player,
 * onPlayerUpdate strips the attribute modifiers it owns. It then re-adds set bonuses for a full
 * multalic_crystal, diremsium or illenium set, plus a per-piece desh bonus. Finally it writes a
 * fixed attack-damage entry, once, into the NBT of the stack from func_184614_ca. onDamage
 * overwrites the hurt amount for EntityLaserBullet classes, and onTooltip rebuilds the damage and
 * armor lines of the three materials by reading back the NBT that applyAttribute stored.
 */
package com.example.mprebalance;

import java.util.List;
import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class DamageTweaker {

    /**
     * Fixed UUIDs let removeModifiers take back exactly what the last update added. KB_UUID and
     * DESH_FIX_UUID sit on the same attribute but stay separate, so both bonuses can apply
     * together.
     */
    private static final UUID SPEED_UUID = UUID.fromString("11111111-1111-1111-1111-111111111111");
    private static final UUID KB_UUID = UUID.fromString("22222222-2222-2222-2222-222222222222");
    private static final UUID LUCK_UUID = UUID.fromString("33333333-3333-3333-3333-333333333333");
    private static final UUID DESH_FIX_UUID = UUID.fromString("44444444-4444-4444-4444-444444444444");

    /**
     * Clearing comes before re-adding, so taking off an armor piece drops its bonus on the next
     * update instead of leaving a stale modifier behind.
     */
    @SubscribeEvent
    public void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        removeModifiers(player);

        if (fullSet(player, "multalic_crystal")) {
            applySpeed(player, 0.15);
            applyKnockback(player, 0.75);
            applyLuck(player, 1.0);

            // Both effects use duration 200, ambient true and hidden particles, following the
            // PotionEffect constructor, and they are rebuilt on every update while the set is
            // worn. The first has amplifier 1 here, against 0 in the diremsium branch.
            player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 1, true, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0, true, false));

            // The lookup by name can come back null, and the guard then skips this effect rather
            // than building one from null.
            Potion spore = Potion.field_188414_b.func_82594_a(new ResourceLocation("moreplanets", "infected_spore_protection"));
            if (spore != null) {
                player.func_70690_d(new PotionEffect(spore, 200, 0, true, false));
            }

        } else if (fullSet(player, "diremsium")) {
            applySpeed(player, 0.10);
            applyKnockback(player, 0.50);

            player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0, true, false));
            player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0, true, false));

        } else if (fullSet(player, "illenium")) {
            applySpeed(player, 0.05);
            applyKnockback(player, 0.25);

            player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0, true, false));

            Potion dark = Potion.field_188414_b.func_82594_a(new ResourceLocation("moreplanets", "dark_energy_protection"));
            if (dark != null) {
                player.func_70690_d(new PotionEffect(dark, 200, 0, true, false));
            }
        }

        // Each worn desh armor piece adds knockback resistance
        int deshPieces = 0;
        for (ItemStack armor : player.field_71071_by.field_70460_b) {
            if (armor.func_190926_b()) continue;
            if (armor.func_77973_b().getRegistryName() == null) continue;

            String armorId = armor.func_77973_b().getRegistryName().toString();
            if (armorId.contains("galacticraftplanets:desh_")) {
                deshPieces++;
            }
        }

        // The amount equals the count, with operation 0, so two desh pieces add 2.0. Pieces are
        // counted apart from the set checks, so desh can stack with a set bonus.
        if (deshPieces > 0) {
            player.func_110148_a(SharedMonsterAttributes.field_111266_c)
                    .func_111121_a(new AttributeModifier(DESH_FIX_UUID, "desh_fix", deshPieces, 0));
        }

        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b()) return;

        ResourceLocation idRL = stack.func_77973_b().getRegistryName();
        if (idRL == null) return;

        String id = idRL.toString();

        // The mp_damage_applied flag makes the NBT write happen once per stack. Later updates
        // return here instead of rebuilding the AttributeModifiers list.
        if (stack.func_77942_o() && stack.func_77978_p().func_74767_n("mp_damage_applied")) {
            return;
        }

        double damage = 0.0;

        // For example, an id containing illenium and pickaxe yields 29, and one containing
        // diremsium and sword yields 44. A result of zero, as for a hoe, leaves the stack
        // unflagged, so it is checked again on every update.
        if (id.contains("multalic_crystal")) {
            damage = getDamage(id, 49, 59, 39);
        } else if (id.contains("diremsium")) {
            damage = getDamage(id, 44, 49, 34);
        } else if (id.contains("illenium")) {
            damage = getDamage(id, 39, 44, 29);
        }

        if (damage <= 0) return;

        applyAttribute(stack, damage);
    }

    /**
     * Tests sword, then _axe, then pickaxe or shovel. The underscore keeps pickaxes out of the axe
     * case: _pickaxe does not contain _axe, since k comes right before axe, so a pickaxe falls
     * through to the tool amount.
     */
    private double getDamage(String id, double sword, double axe, double tool) {
        if (id.contains("sword")) return sword;
        if (id.contains("_axe")) return axe;
        if (id.contains("pickaxe") || id.contains("shovel")) return tool;
        return 0.0;
    }

    /**
     * Replaces the whole AttributeModifiers list with one additive generic.attackDamage entry for
     * mainhand, dropping any modifiers stored there before. It sets mp_damage_applied in the same
     * compound.
     */
    private void applyAttribute(ItemStack stack, double damage) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }

        NBTTagCompound tag = stack.func_77978_p();

        tag.func_82580_o("AttributeModifiers");

        NBTTagList list = new NBTTagList();
        NBTTagCompound attr = new NBTTagCompound();

        attr.func_74778_a("AttributeName", "generic.attackDamage");
        attr.func_74778_a("Name", "Weapon modifier");
        attr.func_74778_a("Slot", "mainhand");
        attr.func_74768_a("Operation", 0);
        attr.func_74780_a("Amount", damage);
        attr.func_74772_a("UUIDMost", 12345L);
        attr.func_74772_a("UUIDLeast", 67890L);

        list.func_74742_a(attr);

        tag.func_74782_a("AttributeModifiers", list);
        tag.func_74757_a("mp_damage_applied", true);
    }

    /**
     * Sets the amount outright, ignoring the original damage and the kind of victim. The test runs
     * on the fully qualified class name, so infected may also match a package segment. Such a
     * class gives 600.0, and any other EntityLaserBullet class gives 300.0.
     */
    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {
        Entity projectile = event.getSource().func_76364_f();
        if (projectile == null) return;
        if (!projectile.getClass().getName().contains("EntityLaserBullet")) return;

        String cls = projectile.getClass().getName();

        if (cls.contains("infected")) {
            event.setAmount(600.0f);
        } else {
            event.setAmount(300.0f);
        }
    }

    /**
     * Returns false at the first slot of field_70460_b whose stack fails the func_190926_b check,
     * has no registry name, or lacks material in its id. It returns true only when every slot
     * passes.
     */
    private boolean fullSet(EntityPlayer player, String material) {
        for (ItemStack stack : player.field_71071_by.field_70460_b) {
            if (stack.func_190926_b()) return false;

            ResourceLocation id = stack.func_77973_b().getRegistryName();
            if (id == null || !id.toString().contains(material)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Operation 2 multiplies the total by 1 plus the amount, so 0.15 adds 15 percent. Knockback
     * and luck use operation 0, which adds the amount itself.
     */
    private void applySpeed(EntityPlayer player, double value) {
        player.func_110148_a(SharedMonsterAttributes.field_111263_d)
                .func_111121_a(new AttributeModifier(SPEED_UUID, "mp_speed", value, 2));
    }

    private void applyKnockback(EntityPlayer player, double value) {
        player.func_110148_a(SharedMonsterAttributes.field_111266_c)
                .func_111121_a(new AttributeModifier(KB_UUID, "mp_knockback", value, 0));
    }

    private void applyLuck(EntityPlayer player, double value) {
        player.func_110148_a(SharedMonsterAttributes.field_188792_h)
                .func_111121_a(new AttributeModifier(LUCK_UUID, "mp_luck", value, 0));
    }

    /**
     * field_111266_c is cleared twice, once per UUID, because the knockback and desh modifiers
     * share it.
     */
    private void removeModifiers(EntityPlayer player) {
        player.func_110148_a(SharedMonsterAttributes.field_111263_d)
                .func_188479_b(SPEED_UUID);

        player.func_110148_a(SharedMonsterAttributes.field_111266_c)
                .func_188479_b(KB_UUID);

        player.func_110148_a(SharedMonsterAttributes.field_188792_h)
                .func_188479_b(LUCK_UUID);

        player.func_110148_a(SharedMonsterAttributes.field_111266_c)
                .func_188479_b(DESH_FIX_UUID);
    }

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.func_190926_b()) return;

        String id = stack.func_77973_b().getRegistryName().toString();
        boolean isModded = id.contains("multalic_crystal") || id.contains("diremsium") || id.contains("illenium");
        if (!isModded) return;

        List<String> tooltip = event.getToolTip();

        boolean isArmor = id.contains("helmet") || id.contains("chestplate") || id.contains("leggings") || id.contains("boots");

        // Items of all three materials lose their Attack Damage lines. Armor also loses every line
        // containing Armor, Toughness lines included, and the fixed text further down replaces
        // them.
        tooltip.removeIf(line -> line.contains("Attack Damage") || (isArmor && (line.contains("Armor") || line.contains("Armor Toughness"))));

        // New lines go just after the first slot heading, such as When in main hand, or at the end
        // when no heading is found. The search runs after removeIf, so the index fits the
        // shortened list.
        int insertIndex = tooltip.size();
        for (int i = 0; i < tooltip.size(); i++) {
            String line = tooltip.get(i);
            if (line.contains("When in main hand") || line.contains("When on head") || line.contains("When on body") || line.contains("When on legs") || line.contains("When on feet")) {
                insertIndex = i + 1;
                break;
            }
        }

        if (!isArmor) {

    double baseDamage = 0.0;

    if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("AttributeModifiers")) {
        NBTTagList list = stack.func_77978_p().func_150295_c("AttributeModifiers", 10);

        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);

            if ("generic.attackDamage".equals(tag.func_74779_i("AttributeName"))) {
                baseDamage += tag.func_74769_h("Amount");
            }
        }
    }

    // The fixed 1.0 is added to the stored amount, so a diremsium sword stored at 44 shows 45.0.
    // With an enchantment value of 2.5 it shows +47.5 Attack Damage.
    baseDamage += 1.0;

    double enchantDamage = EnchantmentHelper.func_152377_a(
            stack, EnumCreatureAttribute.UNDEFINED
    );

    double totalDamage = baseDamage + enchantDamage;

    if (totalDamage > 0) {
        tooltip.add(insertIndex, TextFormatting.GRAY + "+" + String.format("%.1f", totalDamage) + " Attack Damage");
    }

    return;
}

        // Armor lines are fixed text chosen by material and piece, not read from the item. Each
        // pair puts Armor at insertIndex and Toughness just below it, so a multalic_crystal
        // chestplate shows +22 Armor then +8 Armor Toughness.
        if (id.contains("multalic_crystal")) {
            if (id.contains("helmet")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+16 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+8 Armor Toughness"); }
            if (id.contains("chestplate")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+22 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+8 Armor Toughness"); }
            if (id.contains("leggings")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+26 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+8 Armor Toughness"); }
            if (id.contains("boots")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+16 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+8 Armor Toughness"); }
        }

        if (id.contains("diremsium")) {
            if (id.contains("helmet")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+14 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+6 Armor Toughness"); }
            if (id.contains("chestplate")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+18 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+6 Armor Toughness"); }
            if (id.contains("leggings")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+20 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+6 Armor Toughness"); }
            if (id.contains("boots")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+14 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+6 Armor Toughness"); }
        }

        if (id.contains("illenium")) {
            if (id.contains("helmet")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+10 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+4 Armor Toughness"); }
            if (id.contains("chestplate")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+14 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+4 Armor Toughness"); }
            if (id.contains("leggings")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+16 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+4 Armor Toughness"); }
            if (id.contains("boots")) { tooltip.add(insertIndex, TextFormatting.BLUE + "+10 Armor"); tooltip.add(insertIndex + 1, TextFormatting.BLUE + "+4 Armor Toughness"); }
        }
    }
}
