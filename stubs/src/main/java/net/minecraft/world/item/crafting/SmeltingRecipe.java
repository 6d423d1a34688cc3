// Stand-in for the host class net.minecraft.world.item.crafting.SmeltingRecipe: an ingredient smelted into a result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

public record SmeltingRecipe(Ingredient ingredient, ItemStack result) {
    public boolean matches(SingleRecipeInput input) {
        return ingredient.test(input.item());
    }

    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }
}
