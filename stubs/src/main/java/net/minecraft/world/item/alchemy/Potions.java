// Stand-in for the host class net.minecraft.world.item.alchemy.Potions: the game's potions that the mod names.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Potions {
    public static final Holder<Potion> AWKWARD = Registry.of(Registries.POTION)
            .registerForHolder(ResourceLocation.withDefaultNamespace("awkward"), new Potion("awkward"));
}
