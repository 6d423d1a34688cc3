// Stand-in for the host enum net.minecraft.world.entity.EquipmentSlotGroup: the slots where an item's modifiers apply.
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

/**
 * Lacks the game's ANY, OFFHAND, ARMOR and BODY groups.
 */
public enum EquipmentSlotGroup {
    MAINHAND(EquipmentSlot.MAINHAND),
    FEET(EquipmentSlot.FEET),
    LEGS(EquipmentSlot.LEGS),
    CHEST(EquipmentSlot.CHEST),
    HEAD(EquipmentSlot.HEAD),
    HAND(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND);

    private final Set<EquipmentSlot> slots;

    EquipmentSlotGroup(EquipmentSlot first, EquipmentSlot... rest) {
        this.slots = EnumSet.of(first, rest);
    }

    public boolean test(EquipmentSlot slot) {
        return slots.contains(slot);
    }
}
