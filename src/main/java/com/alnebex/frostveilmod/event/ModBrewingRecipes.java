package com.alnebex.frostveilmod.event;

import com.alnebex.frostveilmod.item.ModItems;
import com.alnebex.frostveilmod.item.ModPotions;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

@EventBusSubscriber(modid = "thefrostveilmod")
public class ModBrewingRecipes {

    /**
     * Base potions are brewed from Awkward potions through CustomTexturedPotionRecipe, so the
     * result carries model number 101 or 102.
     */
    @SubscribeEvent
    public static void registerBrewingRecipes(RegisterBrewingRecipesEvent event) {
        // The redstone and glowstone upgrades use plain addMix and set no model number here.
        // Redstone gives the long variant and glowstone gives the strong one.
        PotionBrewing.Builder builder = event.getBuilder();

        // === PRZEPISY BAZOWE (z przekazaniem numeru modelu) ===

        // Przepis na Eliksir Szczęścia (Crit Chance)
        builder.addRecipe(new CustomTexturedPotionRecipe(
                Potions.AWKWARD,
                ModItems.WINTER_BERRIES.get(),
                ModPotions.CRIT_CHANCE,
                101 // <-- Numer modelu dla WINTER_BERRIES
        ));

        // Przepis na Eliksir Gniewu (Crit Damage)
        builder.addRecipe(new CustomTexturedPotionRecipe(
                Potions.AWKWARD,
                ModItems.ALNEBEX_BAR.get(),
                ModPotions.CRIT_DAMAGE,
                102 // <-- Numer modelu dla ALNEBEX_BAR
        ));

        // === PRZEPISY ULEPSZAJĄCE (bez dodatkowych modeli) ===

        // Ulepszanie Szczęścia redstonem (dłuższy czas działania)
        builder.addMix(ModPotions.CRIT_CHANCE, Items.REDSTONE, ModPotions.LONG_CRIT_CHANCE);
        // Ulepszanie Szczęścia pyłem światła (do wersji 2)
        builder.addMix(ModPotions.CRIT_CHANCE, Items.GLOWSTONE_DUST, ModPotions.STRONG_CRIT_CHANCE);

        // Ulepszanie Gniewu redstonem (dłuższy czas działania)
        builder.addMix(ModPotions.CRIT_DAMAGE, Items.REDSTONE, ModPotions.LONG_CRIT_DAMAGE);
        // Ulepszanie Gniewu pyłem światła (do wersji 2)
        builder.addMix(ModPotions.CRIT_DAMAGE, Items.GLOWSTONE_DUST, ModPotions.STRONG_CRIT_DAMAGE);
    }
}
