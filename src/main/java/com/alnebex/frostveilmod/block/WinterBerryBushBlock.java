/*
 * Makes a sweet berry bush whose pick-block item and harvest are Winter Berries, while growth,
 * aging and all other behaviour stay inherited from SweetBerryBushBlock.
 */
package com.alnebex.frostveilmod.block;

import com.alnebex.frostveilmod.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A sweet berry bush that grows Winter Berries. Age and growth come from the sweet berry bush;
 * only what names the berry item is overridden here.
 */
public class WinterBerryBushBlock extends SweetBerryBushBlock {
    public WinterBerryBushBlock(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // The bush block has no item of its own, so pick-block hands out the berries, which are
        // also what plant it.
        return new ItemStack(ModItems.WINTER_BERRIES.get());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        int age = state.getValue(AGE);
        // Ages 0 and 1 carry no berries, so they fall through to the parent's handling.
        if (age > 1) {
            // A grown bush gives one or two berries, one more when fully grown, and goes back to
            // age 1.
            int count = 1 + level.random.nextInt(2) + (age == MAX_AGE ? 1 : 0);
            // At MAX_AGE 3 the count is 1 + (0 or 1) + 1, so two or three berries drop.
            popResource(level, pos, new ItemStack(ModItems.WINTER_BERRIES.get(), count));
            // Flag 2 sends the new state to clients, and going back to age 1 rather than 0 keeps
            // the bush one stage short of berries.
            level.setBlock(pos, state.setValue(AGE, 1), 2);
            return InteractionResult.sidedSuccess(level.isClientSide());
        }
        return super.useWithoutItem(state, level, pos, player, hitResult);
    }
}
