package com.alnebex.frostveilmod.skill;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ModSkillEffects {

    public static final float SIDE_NODE_CRIT_CHANCE_BONUS = 0.02f;

    /**
     * Returns true if the node {@code nodeIndex} in {@code branch} is active,
     * given the number of unlocked main-path nodes.
     *
     * Main-path nodes are a linear chain: with unlockedCount nodes unlocked,
     * nodes 0..(unlockedCount-1) are active.
     */
    public static boolean hasNode(SkillTreeData data, SkillBranch branch, int nodeIndex) {
        // With 2 unlocked, nodes 0 and 1 are active and node 2 is not.
        return data.unlocked(branch) > nodeIndex;
    }

    /**
     * An attribute modifier granted by a main-path node or a side node.
     */
    private record PassiveModifier(
            SkillBranch branch,
            int nodeIndex,      // -1 for side rows
            int sideSlot,       // -1 for main rows
            Holder<Attribute> attribute,
            ResourceLocation id,
            double amount,
            AttributeModifier.Operation operation
    ) {
        boolean shouldApply(SkillTreeData data) {
            // Only sideSlot decides the row kind. Main rows must use -1 there, and nodeIndex is
            // ignored for side rows.
            return sideSlot >= 0
                    ? data.hasSideNode(branch, sideSlot)
                    : ModSkillEffects.hasNode(data, branch, nodeIndex);
        }
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("thefrostveilmod", path);
    }

    /**
     * Every id must be unique. applyPassiveModifiers detects a modifier by id, so two rows sharing
     * one would add and remove each other's bonus.
     */
    private static final List<PassiveModifier> PASSIVE_MODIFIERS = List.of(
            // ── Main path ─────────────────────────────────────────────────────
            new PassiveModifier(SkillBranch.COMBAT,   0, -1, Attributes.ATTACK_DAMAGE,
                    id("skill_combat_attack_damage"),           0.5, AttributeModifier.Operation.ADD_VALUE),
            new PassiveModifier(SkillBranch.COMBAT,   1, -1, Attributes.ATTACK_DAMAGE,
                    id("skill_combat_attack_damage_percent"),   0.10, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL),
            new PassiveModifier(SkillBranch.MINING,   0, -1, Attributes.BLOCK_BREAK_SPEED,
                    id("skill_mining_speed_percent"),           0.20, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL),
            new PassiveModifier(SkillBranch.VITALITY, 0, -1, Attributes.MAX_HEALTH,
                    id("skill_vitality_max_health"),            2.0,  AttributeModifier.Operation.ADD_VALUE),
            new PassiveModifier(SkillBranch.VITALITY, 1, -1, Attributes.ARMOR_TOUGHNESS,
                    id("skill_vitality_armor_toughness"),       1.0,  AttributeModifier.Operation.ADD_VALUE),

            // ── Side nodes ────────────────────────────────────────────────────
            // MINING   side 0 → +1 LUCK attribute
            new PassiveModifier(SkillBranch.MINING,   -1, 0, Attributes.LUCK,
                    id("skill_mining_side0_luck"),              1.0,  AttributeModifier.Operation.ADD_VALUE),
            // VITALITY side 0 → +0.5 ARMOR
            new PassiveModifier(SkillBranch.VITALITY, -1, 0, Attributes.ARMOR,
                    id("skill_vitality_side0_armor"),           0.5,  AttributeModifier.Operation.ADD_VALUE),
            // COMBAT   side 1 → +1 ATTACK_KNOCKBACK
            new PassiveModifier(SkillBranch.COMBAT,   -1, 1, Attributes.ATTACK_KNOCKBACK,
                    id("skill_combat_side1_knockback"),         1.0,  AttributeModifier.Operation.ADD_VALUE),
            // MINING   side 1 → +0.2 SUBMERGED_MINING_SPEED (flat add)
            new PassiveModifier(SkillBranch.MINING,   -1, 1, Attributes.SUBMERGED_MINING_SPEED,
                    id("skill_mining_side1_submerged_speed"),   0.2,  AttributeModifier.Operation.ADD_VALUE),
            // VITALITY side 1 → +0.1 KNOCKBACK_RESISTANCE
            new PassiveModifier(SkillBranch.VITALITY, -1, 1, Attributes.KNOCKBACK_RESISTANCE,
                    id("skill_vitality_side1_knockback_resist"), 0.1, AttributeModifier.Operation.ADD_VALUE)
    );

    /**
     * Sync passive modifiers with the skill data: add them for active nodes,
     * remove them for nodes that are not active.
     */
    public static void applyPassiveModifiers(ServerPlayer player, SkillTreeData data) {
        // Only missing modifiers are added and stale ones removed, so repeated calls never stack a
        // bonus twice.
        for (PassiveModifier m : PASSIVE_MODIFIERS) {
            AttributeInstance instance = player.getAttribute(m.attribute());
            // The player may lack some attributes. Those rows are skipped.
            if (instance == null) continue;

            boolean shouldHave = m.shouldApply(data);
            boolean has        = instance.hasModifier(m.id());

            // Adding a modifier whose id is already present throws, hence the presence check.
            if (shouldHave && !has) {
                // Permanent modifiers are saved with the player, so they survive reloads without
                // reapplying.
                instance.addPermanentModifier(
                        new AttributeModifier(m.id(), m.amount(), m.operation()));
            } else if (!shouldHave && has) {
                instance.removeModifier(m.id());
            }
        }
    }
}
