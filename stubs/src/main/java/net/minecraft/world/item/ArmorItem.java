// Stand-in for the host class net.minecraft.world.item.ArmorItem: armor whose modifiers come from its material and piece.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    /** The modifiers are made when asked for, since the material may be registered after the item. */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getDefault(DataComponentType<T> component) {
        if (component != DataComponents.ATTRIBUTE_MODIFIERS) return super.getDefault(component);
        ArmorMaterial m = material.value();
        ResourceLocation id = ResourceLocation.withDefaultNamespace("armor." + type.name().toLowerCase());
        // Always adds the knockback resistance modifier, where the game adds it only when above
        // zero.
        return (T) ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, new AttributeModifier(id, m.defense().get(type), AttributeModifier.Operation.ADD_VALUE), type.slot)
                .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, m.toughness(), AttributeModifier.Operation.ADD_VALUE), type.slot)
                .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, m.knockbackResistance(), AttributeModifier.Operation.ADD_VALUE), type.slot)
                .build();
    }

    /**
     * Lacks the game's BODY type.
     */
    public enum Type {
        HELMET(EquipmentSlotGroup.HEAD),
        CHESTPLATE(EquipmentSlotGroup.CHEST),
        LEGGINGS(EquipmentSlotGroup.LEGS),
        BOOTS(EquipmentSlotGroup.FEET);

        private final EquipmentSlotGroup slot;

        Type(EquipmentSlotGroup slot) {
            this.slot = slot;
        }
    }
}
