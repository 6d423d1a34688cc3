// Stand-in for the host class net.minecraft.world.item.crafting.Ingredient: matches stacks of some items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record Ingredient(List<Item> items) {
    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    /**
     * An empty ingredient matches no stack here, where the game's matches an empty stack.
     */
    public boolean test(ItemStack stack) {
        return items.contains(stack.getItem());
    }
}
