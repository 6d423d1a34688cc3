/*
 * An item that, when used on the server, adds one skill point to the player's stored skill tree,
 * pushes the new data to that player's client and uses up one scroll. On the client it only
 * reports success.
 */
package com.alnebex.frostveilmod.item;

import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A consumable scroll: using it grants one skill point. Its tooltip line comes from
 * ModTooltipHandler.
 */
public class SkillScrollItem extends Item {
    public SkillScrollItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server owns the skill data; it is stored and synced as ModSkillEvents does.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            SkillTreeData data = serverPlayer.getData(ModAttachments.SKILL_TREE_DATA);
            // The granted data is stored with setData before syncData, so the client receives the
            // new point count and not the old one.
            serverPlayer.setData(ModAttachments.SKILL_TREE_DATA, data.withPointGranted());
            serverPlayer.syncData(ModAttachments.SKILL_TREE_DATA);
            // The client side never shrinks the stack here.
            stack.shrink(1);
        }
        // Returns success on the client and consume on the server, with the stack as it is after
        // shrinking.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
