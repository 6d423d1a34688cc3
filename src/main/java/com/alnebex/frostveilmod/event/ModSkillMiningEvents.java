package com.alnebex.frostveilmod.event;

import com.alnebex.frostveilmod.block.ModBlocks;
import com.alnebex.frostveilmod.item.ModItems;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.ModSkillEffects;
import com.alnebex.frostveilmod.skill.SkillBranch;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * Event handlers for the MINING skill branch.
 */
@EventBusSubscriber(modid = "thefrostveilmod")
public class ModSkillMiningEvents {

    /** All block ores, used to identify which drops should be duplicated or smelted. */
    private static final TagKey<Block> ORES =
            TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "ores"));

    /** Chance per ore block to collect an extra copy of the first drop (0..1). */
    private static final float BONUS_ORE_CHANCE = 0.15f;

    /** Chance per block to drop an extra raw_alnebex when mining ALNEBEX_ORE or its deepslate variant. */
    private static final float PROSPECTOR_CHANCE = 0.25f;

    /**
     * Processes all MINING branch effects when drops are about to spawn.
     *
     * <p><b>Node 1 — Luck:</b> 15% chance to duplicate an ore drop.
     * <p><b>Node 2 — Prospector:</b> 25% chance to add a raw_alnebex per alnebex ore block.
     * <p><b>Node 3 — Auto-smelt:</b> smelts all ore drops in place.
     */
    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        if (!(event.getBreaker() instanceof ServerPlayer player)) return;
        // Only a pickaxe break by a server player triggers MINING effects.
        if (!(event.getTool().getItem() instanceof PickaxeItem)) return;

        SkillTreeData data = player.getData(ModAttachments.SKILL_TREE_DATA);
        boolean isOre = event.getState().is(ORES);

        // Node 1: Luck — duplicate the first ore drop
        if (isOre && !event.getDrops().isEmpty()
                && ModSkillEffects.hasNode(data, SkillBranch.MINING, 1)
                && player.getRandom().nextFloat() < BONUS_ORE_CHANCE) {
            // Only the first drop is copied, at the same position and count. copy() keeps the two
            // stacks independent.
            ItemEntity original = event.getDrops().get(0);
            event.getDrops().add(new ItemEntity(
                    event.getLevel(), original.getX(), original.getY(), original.getZ(),
                    original.getItem().copy()));
        }

        // This check does not depend on the ORES tag, so Prospector works on these two blocks even
        // if they are untagged.
        boolean isAlnebexOre = event.getState().is(ModBlocks.ALNEBEX_ORE.get())
                || event.getState().is(ModBlocks.DEEPSLATE_ALNEBEX_ORE.get());

        // Node 2: Prospector — extra raw_alnebex per ore block
        if (isAlnebexOre
                && ModSkillEffects.hasNode(data, SkillBranch.MINING, 2)
                && player.getRandom().nextFloat() < PROSPECTOR_CHANCE) {
            // Spawned at the block centre, e.g. pos (10,64,-3) gives (10.5,64.5,-2.5).
            event.getDrops().add(new ItemEntity(
                    event.getLevel(),
                    event.getPos().getX() + 0.5, event.getPos().getY() + 0.5, event.getPos().getZ() + 0.5,
                    new ItemStack(ModItems.RAW_ALNEBEX.get())));
        }

        // Node 3: Auto-smelt — smelt all ore drops
        if (isOre && ModSkillEffects.hasNode(data, SkillBranch.MINING, 3)) {
            // This runs last, so the duplicate and the raw_alnebex added above are smelted too
            // when a smelting recipe matches them.
            autoSmelt(event.getLevel(), event.getDrops());
        }
    }

    /**
     * Replaces each item in {@code drops} with its smelted equivalent using the server's
     * recipe manager. Leaves drops unchanged if no smelting recipe exists.
     */
    private static void autoSmelt(ServerLevel level, List<ItemEntity> drops) {
        for (ItemEntity itemEntity : drops) {
            ItemStack stack = itemEntity.getItem();
            // The lookup uses a one-item copy, so the drop's own stack is not changed.
            SingleRecipeInput input = new SingleRecipeInput(stack.copyWithCount(1));
            level.getRecipeManager()
                    .getRecipeFor(RecipeType.SMELTING, input, level)
                    .ifPresent(holder -> {
                        SmeltingRecipe recipe = holder.value();
                        ItemStack result = recipe.getResultItem(level.registryAccess()).copy();
                        // The drop's count replaces the recipe's result count, so 3 raw items
                        // yield 3 smelted items.
                        result.setCount(stack.getCount());
                        // setItem replaces the stack inside the existing entity, so the list is
                        // not modified while it is being iterated.
                        itemEntity.setItem(result);
                    });
        }
    }
}
