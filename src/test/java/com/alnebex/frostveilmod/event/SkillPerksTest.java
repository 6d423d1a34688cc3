/*
 * Exercises skill perks on a server player from TestHost: each test writes a SkillTreeData
 * attachment, drives breakBlock, tick or hurt, and reads back drops, frozen ticks or regeneration.
 * Perk rolls use the player's random source, so mine reseeds it with a seed found by seed, which
 * fixes which rolls hit.
 */
package com.alnebex.frostveilmod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnebex.frostveilmod.TestHost;
import com.alnebex.frostveilmod.block.ModBlocks;
import com.alnebex.frostveilmod.item.ModItems;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SkillPerksTest {
    /** A seed whose first two rolls fall under (true) or not under Bonus Ore's 15% and Prospector's 25%. */
    private static long seed(boolean bonus, boolean prospector) {
        // Scans seeds from 0 upward without bound; each check reads (roll < chance) == wanted,
        // since < binds before ==.
        for (long s = 0; ; s++) {
            RandomSource r = RandomSource.create(s);
            if (r.nextFloat() < 0.15f == bonus && r.nextFloat() < 0.25f == prospector) return s;
        }
    }

    /** Breaks Alnebex ore with that many Mining nodes, seed and tool; gives the items spawned. */
    private static List<Item> mine(ServerPlayer player, int nodes, long seed, Item tool) {
        ServerLevel level = player.serverLevel();
        BlockPos pos = new BlockPos(10, 64, -3);
        level.setBlock(pos, ModBlocks.ALNEBEX_ORE.get().defaultBlockState(), 3);
        // The third field is the Mining node count; every other field is zero.
        player.setData(ModAttachments.SKILL_TREE_DATA, new SkillTreeData(0, 0, nodes, 0, 0, 0));
        // Reseeded just before the break, so the perk checks draw the seed's first two floats.
        player.getRandom().setSeed(seed);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(tool));
        // New entities are assumed to be appended after the old ones and to all be ItemEntity, or
        // the cast below throws.
        int before = level.getEntities().size();
        player.breakBlock(pos);
        // Confirms the break happened, so an empty drop list cannot come from a refused break.
        assertTrue(level.getBlockState(pos).is(Blocks.AIR));
        return level.getEntities().subList(before, level.getEntities().size()).stream()
                .map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    @Test
    void miningNodesChangeAlnebexOreDropsOnlyUnderAPickaxe() {
        ServerPlayer player = TestHost.player();
        Item pickaxe = ModItems.ALNEBEX_PICKAXE.get(), raw = ModItems.RAW_ALNEBEX.get(), bar = ModItems.ALNEBEX_BAR.get();
        // With 0 nodes even a both-hit seed gives one raw; with 4 nodes it gives three bars.
        long bothRollsHit = seed(true, true);
        assertEquals(List.of(raw), mine(player, 0, bothRollsHit, pickaxe));
        // With 2 nodes a first-roll hit adds a raw; with 3 nodes a hit on the second roll alone
        // adds one.
        assertEquals(List.of(raw, raw), mine(player, 2, seed(true, false), pickaxe));
        assertEquals(List.of(raw, raw), mine(player, 3, seed(false, true), pickaxe));
        assertEquals(List.of(bar, bar, bar), mine(player, 4, bothRollsHit, pickaxe));
        // A shovel with the same nodes and seed gives one raw.
        assertEquals(List.of(raw), mine(player, 4, bothRollsHit, ModItems.ALNEBEX_SHOVEL.get()));
    }

    @Test
    void frostWardClearsFrozenTicksOnTheThirdVitalityNode() {
        ServerPlayer player = TestHost.player();
        // The fourth field counts Vitality nodes; two leave 100 frozen ticks after a tick, and
        // three clear them.
        player.setData(ModAttachments.SKILL_TREE_DATA, new SkillTreeData(0, 0, 0, 2, 0, 0));
        player.setTicksFrozen(100);
        player.tick();
        assertEquals(100, player.getTicksFrozen());
        player.setData(ModAttachments.SKILL_TREE_DATA, new SkillTreeData(0, 0, 0, 3, 0, 0));
        player.tick();
        assertEquals(0, player.getTicksFrozen());
    }

    @Test
    void secondWindRegeneratesAtAQuarterHealthOncePerMinute() {
        ServerPlayer player = TestHost.player();
        player.setData(ModAttachments.SKILL_TREE_DATA, new SkillTreeData(0, 0, 0, 4, 0, 0));
        ServerLevel level = player.serverLevel();
        long start = level.getGameTime();
        DamageSource fall = new DamageSource(null, null);
        player.setHealth(10);
        // A hit of 4 from 10 health does not trigger; the next hit of 1 gives Regeneration
        // amplifier 1 for 100 ticks.
        player.hurt(fall, 4);
        assertNull(player.getEffect(MobEffects.REGENERATION));
        player.hurt(fall, 1);
        MobEffectInstance regen = player.getEffect(MobEffects.REGENERATION);
        assertEquals(List.of(1, 100), List.of(regen.getAmplifier(), regen.getDuration()));
        // At 1199 ticks the same instance stays; at 1200 a new one replaces it, ending the
        // one-minute cooldown.
        level.setGameTime(start + 1199);
        player.hurt(fall, 1);
        assertSame(regen, player.getEffect(MobEffects.REGENERATION));
        level.setGameTime(start + 1200);
        player.hurt(fall, 1);
        assertNotSame(regen, player.getEffect(MobEffects.REGENERATION));
        // Puts the level clock back where the test found it.
        level.setGameTime(start);
    }
}
