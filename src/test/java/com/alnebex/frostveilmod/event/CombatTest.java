/*
 * Checks the mod's combat rules on live hits: a crit roll against the summed chance from
 * enchantment, buff and skill data, the crit damage multipliers and the crit advancement, the
 * attack speed set on joining, the skill bonus to Looting while a kill drops loot, and the
 * Frostbite slow on direct hits. Each case seeds the player's random so that the roll the hit
 * makes is known in advance.
 */
package com.alnebex.frostveilmod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnebex.frostveilmod.TestHost;
import com.alnebex.frostveilmod.item.ModEnchantments;
import com.alnebex.frostveilmod.item.ModItems;
import com.alnebex.frostveilmod.item.ModMobEffects;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class CombatTest {
    /** Seeds the player so its first roll is in [lo, lo + 0.01). */
    private static void roll(ServerPlayer player, float lo) {
        // Tries seeds from 0 upward until a new RandomSource's first float lands in the range,
        // relying on the player's random giving that same first float after setSeed.
        long s = 0;
        while (RandomSource.create(s).nextFloat() < lo || RandomSource.create(s).nextFloat() >= lo + 0.01F) s++;
        player.getRandom().setSeed(s);
    }

    private static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        // Logs a player in only to reach the registry access; orElseThrow fails the test if the
        // key is missing.
        return TestHost.player().level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key).orElseThrow();
    }

    /** The health a fresh target (20) has left after the player hits it with that roll. */
    private static float hit(ServerPlayer player, ItemStack weapon, float roll) {
        player.setItemInHand(InteractionHand.MAIN_HAND, weapon);
        roll(player, roll);
        // A new target on each call, so health starts at 20 and only this hit counts.
        LivingEntity target = new LivingEntity(player.level(), UUID.randomUUID());
        player.attack(target);
        return target.getHealth();
    }

    @Test
    void critChanceAddsUpAndCritsMultiplyAndGrantTheAdvancement() {
        ServerPlayer player = TestHost.player();
        // A plain iron sword rather than a mod tool, so the chance comes from Crit level 2, the
        // Crit Buff at amplifier 1 and the skill data.
        ItemStack sword = new ItemStack(new SwordItem(Tiers.IRON, new Item.Properties()));
        sword.enchant(enchantment(ModEnchantments.CRIT), 2);
        player.addEffect(new MobEffectInstance(ModMobEffects.CRIT_BUFF, 100, 1));
        player.setData(ModAttachments.SKILL_TREE_DATA, new SkillTreeData(0, 0, 0, 0, 1, 0));
        ResourceLocation advancement = ResourceLocation.fromNamespaceAndPath("thefrostveilmod", "land_critical_hit");
        // A roll in [0.29, 0.30) does not crit: the hit takes 1 health, and the crit advancement
        // stays open.
        assertEquals(19.0F, hit(player, sword, 0.29F));
        assertEquals(Set.of(), player.getAdvancements().getCompletedCriteria(advancement));
        // A roll in [0.27, 0.28) crits: damage 1 × 1.5 leaves 18.5 and completes the criterion.
        assertEquals(18.5F, hit(player, sword, 0.27F));
        assertEquals(Set.of("landed_critical_hit"), player.getAdvancements().getCompletedCriteria(advancement));
        player.addEffect(new MobEffectInstance(ModMobEffects.CRIT_DAMAGE_BUFF, 100, 1));
        // The Crit Damage Buff at amplifier 1 raises the multiplier so the crit takes 1.8, leaving
        // 18.2; the delta absorbs float rounding.
        assertEquals(18.2F, hit(player, sword, 0.27F), 1e-4);

        ServerPlayer plain = TestHost.player();
        ItemStack pickaxe = new ItemStack(ModItems.ALNEBEX_PICKAXE.get());
        // The pickaxe crits on a roll of 0.24 but not on 0.25, so its own chance lies between
        // those values.
        assertTrue(hit(plain, pickaxe, 0.24F) < hit(plain, pickaxe, 0.25F));
        // A falling hit is a vanilla crit, reset by the mod; an empty hand has no chance of its own.
        plain.fallDistance = 1.0F;
        // Even a zero roll leaves 19, so the fall that would be a crit in vanilla gives a plain
        // hit here.
        assertEquals(19.0F, hit(plain, ItemStack.EMPTY, 0.0F));
    }

    @Test
    void playerJoiningHasAttackSpeed1024() {
        // Joining sets the base value itself, not a modifier on top of it.
        assertEquals(1024.0, TestHost.player().getAttribute(Attributes.ATTACK_SPEED).getBaseValue());
    }

    @Test
    void looterAddsLootingToASwordOnlyWhileItsKillMakesDrops() {
        Holder<Enchantment> looting = enchantment(Enchantments.LOOTING);
        ItemStack sword = new ItemStack(new SwordItem(Tiers.IRON, new Item.Properties()));
        sword.enchant(looting, 1);
        // With 3 Combat nodes the kill's drops see Looting 2, and the sword's own level is 1 again
        // afterwards, so the bonus is not stored on the item.
        assertEquals(2, killAndReadLooting(3, sword));
        assertEquals(1, sword.getEnchantmentLevel(looting));
        // With 2 nodes there is no bonus, and a pickaxe gets none even with 3 nodes.
        assertEquals(1, killAndReadLooting(2, sword));
        ItemStack pickaxe = new ItemStack(ModItems.ALNEBEX_PICKAXE.get());
        pickaxe.enchant(looting, 1);
        assertEquals(1, killAndReadLooting(3, pickaxe));
    }

    /** The Looting level that a kill's drops are made with, by a player with that many Combat nodes. */
    private static int killAndReadLooting(int combatNodes, ItemStack weapon) {
        ServerPlayer player = TestHost.player();
        player.setData(ModAttachments.SKILL_TREE_DATA, new SkillTreeData(0, combatNodes, 0, 0, 0, 0));
        player.setItemInHand(InteractionHand.MAIN_HAND, weapon);
        // The value stays −1 if dropLoot is never called, which fails the checks.
        int[] seen = {-1};
        LivingEntity target = new LivingEntity(player.level(), UUID.randomUUID()) {
            @Override
            protected void dropLoot(DamageSource source, int lootingLevel, List<ItemEntity> drops) {
                seen[0] = lootingLevel;
            }
        };
        // One health, so a single hit kills and the loot is dropped during the attack.
        target.setHealth(1.0F);
        player.attack(target);
        return seen[0];
    }

    @Test
    void frostbiteSlowsOnADirectHitUnderTheChanceOnly() {
        ServerPlayer player = TestHost.player();
        // Four Combat nodes give the Frostbite chance, which these rolls place between 0.19 and
        // 0.21.
        player.setData(ModAttachments.SKILL_TREE_DATA, new SkillTreeData(0, 4, 0, 0, 0, 0));
        LivingEntity target = new LivingEntity(player.level(), UUID.randomUUID());
        roll(player, 0.21F);
        player.attack(target);
        assertNull(target.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
        roll(player, 0.19F);
        // Damage whose direct entity is not the player, even though the player caused it, does not
        // slow the target under the chance.
        target.hurt(new DamageSource(new Entity(player.level(), UUID.randomUUID()), player), 1.0F);
        assertNull(target.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
        roll(player, 0.19F);
        player.attack(target);
        // 60 ticks is three seconds of Slowness.
        assertEquals(60, target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration());
    }
}
