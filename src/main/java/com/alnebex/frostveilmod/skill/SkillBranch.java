/*
 * Lists the skill branches in their saved order and turns ordinals from packets back into
 * branches.
 */
package com.alnebex.frostveilmod.skill;

/**
 * The three skill branches. The order is saved: side-node bits are ordinal × 2 + slot, and the
 * tabs and columns follow {@link #values()}.
 */
public enum SkillBranch {
    COMBAT,
    MINING,
    VITALITY;

    /**
     * Turns an ordinal read from a packet back into a branch. An ordinal outside the constants
     * gives the first branch instead of throwing.
     */
    public static SkillBranch fromOrdinalSafe(int ordinal) {
        SkillBranch[] branches = values();
        // For example, 3 or −1 yields COMBAT, so a malformed value acts on the Combat branch.
        return ordinal >= 0 && ordinal < branches.length ? branches[ordinal] : branches[0];
    }
}
