// Stand-in for the host class net.minecraft.world.item.crafting.RecipeManager: the smelting recipes whose data files are on the classpath.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<SmeltingRecipe>> smelting = new ArrayList<>();

    /** Reads the recipes; the items that they name must be registered by then. */
    public RecipeManager() {
        Registry<Item> items = Registry.of(Registries.ITEM);
        ResourceManager.listAll("data", "recipe").forEach((id, files) -> {
            JsonObject json = files.get(0).getAsJsonObject();
            if (!RecipeType.SMELTING.id().equals(json.get("type").getAsString())) return;
            Item input = items.get(ResourceLocation.parse(json.getAsJsonObject("ingredient").get("item").getAsString()));
            Item output = items.get(ResourceLocation.parse(json.getAsJsonObject("result").get("id").getAsString()));
            smelting.add(new RecipeHolder<>(id, new SmeltingRecipe(Ingredient.of(input), new ItemStack(output))));
        });
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, SingleRecipeInput input, Level level) {
        // Any type but smelting finds nothing here, and the level is ignored, unlike the game's
        // manager, which holds every recipe type.
        if (type != RecipeType.SMELTING) return Optional.empty();
        return smelting.stream().filter(r -> r.value().matches(input)).findFirst().map(r -> (RecipeHolder<T>) r);
    }
}
