package com.alnebex.frostveilmod.client;

import com.alnebex.frostveilmod.skill.SkillBranch;

import java.util.Map;

/**
 * Display-only metadata for the skill tree screens: node names, effect descriptions,
 * side-node labels, and per-branch accent colors.
 */
public class SkillTreeDisplay {

    /** Node names per branch, in unlock order (0..3). */
    public static final Map<SkillBranch, String[]> NODE_NAMES = Map.of(
            SkillBranch.COMBAT, new String[]{"Brute Force", "Overpower", "Looter", "Frostbite"},
            SkillBranch.MINING, new String[]{"Swift Pick", "Bonus Ore", "Alnebex Prospector", "Auto-Smelt"},
            SkillBranch.VITALITY, new String[]{"Vigor", "Iron Skin", "Frost Ward", "Second Wind"}
    );

    /** Fixed effect text shown once a node is unlocked (0..3). */
    public static final Map<SkillBranch, String[]> NODE_EFFECTS = Map.of(
            SkillBranch.COMBAT, new String[]{
                    "+0.5 Attack Damage",
                    "+10% Attack Damage",
                    "+1 Looting with Swords",
                    "Melee hits have a chance to slow the target"
            },
            SkillBranch.MINING, new String[]{
                    "+20% Mining Speed",
                    "Chance to duplicate an ore drop",
                    "Chance for an extra Raw Alnebex",
                    "Ore drops come out already smelted"
            },
            SkillBranch.VITALITY, new String[]{
                    "+2 Max Health",
                    "+1 Armor Toughness",
                    "Immune to freezing",
                    "Burst of regen below 25% health (cooldown)"
            }
    );

    /** Situational side-node labels per branch. */
    public static final Map<SkillBranch, String[]> SIDE_NODE_NAME = Map.of(
            SkillBranch.COMBAT, new String[]{"Sharp Edge", "Heavy Swing"},
            SkillBranch.MINING, new String[]{"Lucky Strike", "Deep Diver"},
            SkillBranch.VITALITY, new String[]{"Thick Hide", "Sturdy Stance"}
    );

    /** Situational side-node effect text, shown once unlocked. */
    public static final Map<SkillBranch, String[]> SIDE_NODE_EFFECT = Map.of(
            SkillBranch.COMBAT, new String[]{
                    "+2% Crit Chance",
                    "+1 Attack Knockback"
            },
            SkillBranch.MINING, new String[]{
                    "+1 Luck",
                    "+20% Underwater Mining Speed"
            },
            SkillBranch.VITALITY, new String[]{
                    "+0.5 Armor",
                    "+10% Knockback Resistance"
            }
    );

    /** Per-branch accent color for the column header. */
    public static final Map<SkillBranch, Integer> ACCENT_COLOR = Map.of(
            SkillBranch.COMBAT, 0xFFB33A3A,
            SkillBranch.MINING, 0xFFC98A2B,
            SkillBranch.VITALITY, 0xFF3AA3C9
    );

    /** Plain, non-styled branch label (e.g. "Combat"). */
    public static String branchLabel(SkillBranch branch) {
        // The switch expression has no default, so a new SkillBranch constant will not compile
        // until it gets a label here.
        return switch (branch) {
            case COMBAT -> "Combat";
            case MINING -> "Mining";
            case VITALITY -> "Vitality";
        };
    }

    /** Per-branch accent color. */
    public static int accentColor(SkillBranch branch) {
        // Built with Map.of, so this map is immutable and duplicate keys fail at class load. A
        // branch missing from it makes get return null, and unboxing that to int throws
        // NullPointerException. The name and effect maps need an entry for every branch too, since
        // the bonuses screen indexes them 0..3 and 0..1.
        return ACCENT_COLOR.get(branch);
    }
}
