/*
 * Declares the mod's blocks through a deferred register. The two ores go through registerBlock,
 * which also adds a simple block item to ModItems.ITEMS. The berry bush is registered directly, so
 * it gets no block item here. Nothing is created until register attaches BLOCKS to the mod event
 * bus.
 */
package com.alnebex.frostveilmod.block;

import com.alnebex.frostveilmod.TheAlnebexMod;
import com.alnebex.frostveilmod.item.ModItems;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(TheAlnebexMod.MOD_ID);

    public static final DeferredBlock<Block> ALNEBEX_ORE = registerBlock("alnebex_ore",
            properties -> new Block(properties
                    .destroyTime(3.0f)
                    .explosionResistance(3.0f)
                    .sound(SoundType.STONE)
                    .requiresCorrectToolForDrops()));

    /**
     * The deepslate variant is slower to break (4.5 against 3.0) but keeps the same 3.0 explosion
     * resistance.
     */
    public static final DeferredBlock<Block> DEEPSLATE_ALNEBEX_ORE = registerBlock("deepslate_alnebex_ore",
            properties -> new Block(properties
                    .destroyTime(4.5f)
                    .explosionResistance(3.0f)
                    .sound(SoundType.DEEPSLATE)
                    .requiresCorrectToolForDrops()));

    /**
     * This uses BLOCKS.register with its own Properties.of() instead of registerBlock, so no item
     * is paired with it. Random ticks are on, and it has no collision.
     */
    public static final DeferredBlock<Block> WINTER_BERRY_BUSH = BLOCKS.register("winter_berry_bush",
            () -> new WinterBerryBushBlock(BlockBehaviour.Properties.of()
                    .noCollission().randomTicks().instabreak()
                    .sound(SoundType.SWEET_BERRY_BUSH)));

    private static <T extends Block> DeferredBlock<T> registerBlock(String name,
            Function<BlockBehaviour.Properties, T> blockFactory) {
        DeferredBlock<T> toReturn = BLOCKS.registerBlock(name, blockFactory);
        // The item uses the same name as the block, so both share one registry id.
        ModItems.ITEMS.registerSimpleBlockItem(name, toReturn);
        return toReturn;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
