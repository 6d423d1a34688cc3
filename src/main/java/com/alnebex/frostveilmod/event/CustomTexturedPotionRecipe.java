/*
 * Brewing recipe that turns a potion of one exact type plus one ingredient item into a single
 * potion of another type, tagged with a fixed custom model data number. isInput and isIngredient
 * test the two brewing-stand slots on their own. getOutput checks both again before it builds the
 * result, so any pair that doesn't match gives an empty stack.
 */
package com.alnebex.frostveilmod.event;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.CustomModelData;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;

public class CustomTexturedPotionRecipe implements IBrewingRecipe {

    private final Holder<Potion> input;
    private final Item ingredient;
    private final Holder<Potion> output;
    private final int customModelData;

    public CustomTexturedPotionRecipe(Holder<Potion> input, Item ingredient, Holder<Potion> output, int customModelData) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
        this.customModelData = customModelData;
    }

    @Override
    public boolean isInput(ItemStack stack) {
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        // Stacks with no potion contents component are rejected by the null check.
        return contents != null && contents.is(this.input);
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        // Only the item is compared, so the count and components on the ingredient stack don't
        // matter.
        return stack.getItem() == this.ingredient;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (this.isInput(input) && this.isIngredient(ingredient)) {
            // The copy keeps the input's item and its other components, but the count is always
            // forced to 1.
            ItemStack output = input.copyWithCount(1);

            output.set(
                    DataComponents.POTION_CONTENTS,
                    new PotionContents(this.output)
            );

            // Custom model data selects the potion's custom texture
            output.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(this.customModelData));

            return output;
        }
        // An empty stack tells the brewing stand that this recipe gives no result for the pair.
        return ItemStack.EMPTY;
    }
}
