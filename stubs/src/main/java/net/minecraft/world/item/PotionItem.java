// Stand-in for the host class net.minecraft.world.item.PotionItem: a bottle named after the potion it holds.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.alchemy.PotionContents;

public class PotionItem extends Item {
    public PotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        return contents == null || contents.potion().isEmpty() ? super.getName(stack)
                : Component.translatable(getDescriptionId() + ".effect." + contents.potion().get().value().name());
    }
}
