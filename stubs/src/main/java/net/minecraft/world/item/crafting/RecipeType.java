// Stand-in for the host class net.minecraft.world.item.crafting.RecipeType: a kind of recipe, by its data type id.
package net.minecraft.world.item.crafting;

public record RecipeType<T>(String id) {
    public static final RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>("minecraft:smelting");
}
