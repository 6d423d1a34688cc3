// Stand-in for the host class net.minecraft.world.item.alchemy.PotionBrewing: the brewing recipes, and what a brewing stand makes.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;

public class PotionBrewing {
    private final List<IBrewingRecipe> recipes;
    private final List<Mix> mixes;

    private PotionBrewing(List<IBrewingRecipe> recipes, List<Mix> mixes) {
        this.recipes = recipes;
        this.mixes = mixes;
    }

    /** The brewed potion, or an empty stack when no recipe takes this ingredient and potion. */
    public ItemStack mix(ItemStack ingredient, ItemStack potion) {
        for (IBrewingRecipe recipe : recipes) {
            ItemStack output = recipe.getOutput(potion, ingredient);
            if (!output.isEmpty()) return output;
        }
        PotionContents contents = potion.get(DataComponents.POTION_CONTENTS);
        for (Mix mix : mixes) {
            // A mix makes a new bottle of the same kind: nothing else of the input is kept.
            if (contents != null && contents.is(mix.from) && ingredient.is(mix.ingredient)) {
                return PotionContents.createItemStack(potion.getItem(), mix.to);
            }
        }
        // The game returns the input potion unchanged here; it also has container mixes, such as
        // splash bottles from gunpowder, which this stub lacks.
        return ItemStack.EMPTY;
    }

    private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    public static class Builder {
        private final List<IBrewingRecipe> recipes = new ArrayList<>();
        private final List<Mix> mixes = new ArrayList<>();

        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
            mixes.add(new Mix(from, ingredient, to));
        }

        public void addRecipe(IBrewingRecipe recipe) {
            recipes.add(recipe);
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(recipes), List.copyOf(mixes));
        }
    }
}
