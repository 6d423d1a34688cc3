// Stand-in for the host class net.minecraft.world.item.crafting.SingleRecipeInput: one stack put into a recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SingleRecipeInput(ItemStack item) {
}
