// Stand-in for the host class net.minecraft.world.level.block.Blocks: the game's own blocks that the host uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * Air is a plain Block here, where the game uses its own air block class.
     */
    public static final Block AIR = register("air");
    public static final Block DIRT = register("dirt");

    private static Block register(String name) {
        return Registry.of(Registries.BLOCK).register(ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of()));
    }
}
