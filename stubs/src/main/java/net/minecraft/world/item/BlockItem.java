// Stand-in for the host class net.minecraft.world.item.BlockItem: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }

    /** Puts the block's default state above the clicked block and uses up one item. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Always places above the clicked block with no placement checks, unlike the game, which
        // uses the clicked face.
        context.getLevel().setBlock(context.getClickedPos().above(), block.defaultBlockState(), 3);
        context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide());
    }
}
