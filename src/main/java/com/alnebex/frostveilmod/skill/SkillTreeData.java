package com.alnebex.frostveilmod.skill;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Skill progression for one player, stored via NeoForge Data Attachment.
 *
 * ── XP model ──────────────────────────────────────────────────────────────────
 * XP accumulates in {@code skillXp}; each time it reaches
 * {@link #XP_PER_SKILL_POINT} a point is granted and that amount is subtracted.
 *
 * ── Main path ─────────────────────────────────────────────────────────────────
 * Each branch has up to 4 main-path nodes, unlocked in order.
 *
 * ── Side nodes ────────────────────────────────────────────────────────────────
 * Each branch has 2 side slots → "sideNodesMask" packs them as 2 bits per branch:
 * bit 0 = side slot 0
 * bit 1 = side slot 1
 *
 * Side slot 0 requires 2 unlocked main-path nodes.
 * Side slot 1 requires 4 unlocked main-path nodes.
 *
 * ── Unlock costs ──────────────────────────────────────────────────────────────
 * Every unlock (main or side) costs exactly 1 skill point.
 */
public record SkillTreeData(
        int skillPoints,    // unspent skill points
        int combatNodes,    // main-path nodes unlocked in COMBAT    (0-4)
        int miningNodes,    // main-path nodes unlocked in MINING    (0-4)
        int vitalityNodes,  // main-path nodes unlocked in VITALITY  (0-4)
        int sideNodesMask,  // bitmask: 2 bits per branch (bit0=side0, bit1=side1)
        int skillXp         // current XP accumulated toward next point (0..XP_PER_SKILL_POINT-1)
) {

    /**
     * Starting state: no points, no nodes, no XP.
     */
    public static final SkillTreeData DEFAULT = new SkillTreeData(0, 0, 0, 0, 0, 0);

    /**
     * Number of optional side nodes per branch.
     */
    public static final int SIDE_SLOTS_PER_BRANCH = 2;

    /**
     * XP required to earn 1 skill point.
     */
    public static final int XP_PER_SKILL_POINT = 100;

    /**
     * Field names are the saved keys, and all are required. Renaming one stops existing saves from
     * decoding.
     */
    public static final Codec<SkillTreeData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("skill_points").forGetter(SkillTreeData::skillPoints),
                    Codec.INT.fieldOf("combat_nodes").forGetter(SkillTreeData::combatNodes),
                    Codec.INT.fieldOf("mining_nodes").forGetter(SkillTreeData::miningNodes),
                    Codec.INT.fieldOf("vitality_nodes").forGetter(SkillTreeData::vitalityNodes),
                    Codec.INT.fieldOf("side_nodes_mask").forGetter(SkillTreeData::sideNodesMask),
                    Codec.INT.fieldOf("skill_xp").forGetter(SkillTreeData::skillXp)
            ).apply(instance, SkillTreeData::new)
    );

    /**
     * Fields are written and read in this order, which must match the constructor.
     */
    public static final StreamCodec<ByteBuf, SkillTreeData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SkillTreeData::skillPoints,
            ByteBufCodecs.VAR_INT, SkillTreeData::combatNodes,
            ByteBufCodecs.VAR_INT, SkillTreeData::miningNodes,
            ByteBufCodecs.VAR_INT, SkillTreeData::vitalityNodes,
            ByteBufCodecs.VAR_INT, SkillTreeData::sideNodesMask,
            ByteBufCodecs.VAR_INT, SkillTreeData::skillXp,
            SkillTreeData::new
    );

    // ── Accessors ────────────────────────────────────────────────────────────

    public int unlocked(SkillBranch branch) {
        // The exhaustive enum switch fails to compile when a branch is added, until this and
        // withNextNodeUnlocked handle it.
        return switch (branch) {
            case COMBAT -> combatNodes;
            case MINING -> miningNodes;
            case VITALITY -> vitalityNodes;
        };
    }

    /**
     * Returns the bit index for a side node in the mask.
     */
    private int sideNodeBit(SkillBranch branch, int slot) {
        // Bit = ordinal × 2 + slot, e.g. ordinal 1, slot 1 → bit 3. Reordering SkillBranch
        // constants moves saved bits to other branches.
        return branch.ordinal() * SIDE_SLOTS_PER_BRANCH + slot;
    }

    /**
     * Returns true if the given side-node slot is currently chosen.
     */
    public boolean hasSideNode(SkillBranch branch, int slot) {
        // A slot outside 0..1 would read another branch's bit.
        return (sideNodesMask & (1 << sideNodeBit(branch, slot))) != 0;
    }

    /**
     * Number of unlocked main-path nodes required to make each side node available.
     * Side slot 0 → 2.  Side slot 1 → 4.
     */
    public int sideNodePrerequisite(int slot) {
        // Every slot other than 0 needs 4.
        return (slot == 0) ? 2 : 4;
    }

    // ── Mutations ────────────────────────────────────────────────────────────

    public boolean canUnlockNext(SkillBranch branch) {
        // 4 is the main-path cap. withNextNodeUnlocked does not check either condition itself.
        return skillPoints > 0 && unlocked(branch) < 4;
    }

    /**
     * True if the player can pick a given side node right now:
     *   - has a skill point
     *   - main path has reached the required prerequisite count
     *   - this specific side slot is not already picked
     */
    public boolean canUnlockSideNode(SkillBranch branch, int slot) {
        // The range check comes first so an out-of-range slot never touches the mask.
        return slot >= 0
                && slot < SIDE_SLOTS_PER_BRANCH
                && skillPoints > 0
                && unlocked(branch) >= sideNodePrerequisite(slot)
                && !hasSideNode(branch, slot);
    }

    public float xpProgress() {
        // 35 XP gives 0.35.
        return (float) skillXp / XP_PER_SKILL_POINT;
    }

    /**
     * Add XP and grant any completed skill points.
     */
    public SkillTreeData withXpAdded(int amount) {
        // 90 XP plus 230 makes 320, giving 3 points with 20 XP left.
        int newXp = skillXp + amount;
        int newPoints = skillPoints;
        while (newXp >= XP_PER_SKILL_POINT) {
            newXp -= XP_PER_SKILL_POINT;
            newPoints++;
        }
        return new SkillTreeData(newPoints, combatNodes, miningNodes, vitalityNodes, sideNodesMask, newXp);
    }

    public SkillTreeData withPointGranted() {
        return new SkillTreeData(skillPoints + 1, combatNodes, miningNodes, vitalityNodes, sideNodesMask, skillXp);
    }

    /**
     * Spends a point without checking. Callers test canUnlockNext first so points stay
     * non-negative and the count stays at most 4.
     */
    public SkillTreeData withNextNodeUnlocked(SkillBranch branch) {
        return switch (branch) {
            case COMBAT   -> new SkillTreeData(skillPoints - 1, combatNodes + 1,   miningNodes,      vitalityNodes,   sideNodesMask, skillXp);
            case MINING   -> new SkillTreeData(skillPoints - 1, combatNodes,       miningNodes + 1,  vitalityNodes,   sideNodesMask, skillXp);
            case VITALITY -> new SkillTreeData(skillPoints - 1, combatNodes,       miningNodes,      vitalityNodes+1, sideNodesMask, skillXp);
        };
    }

    /**
     * Unlock the given side node, spending one skill point.
     */
    public SkillTreeData withSideNodeUnlocked(SkillBranch branch, int slot) {
        // Callers test canUnlockSideNode first. OR-ing a bit already set leaves the mask unchanged
        // but still spends the point.
        int newMask = sideNodesMask | (1 << sideNodeBit(branch, slot));
        return new SkillTreeData(skillPoints - 1, combatNodes, miningNodes, vitalityNodes, newMask, skillXp);
    }
}
