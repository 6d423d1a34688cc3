/*
 * Declares one creative tab holding the mod's materials, foods, skill scroll, two crit potions,
 * tools, armor, ore blocks and crit enchanted books. The content lambda runs when the tab's
 * contents are built, so it can read registered items and the enchantment registry passed in its
 * parameters. Entries show in the order they are accepted.
 */
package com.alnebex.frostveilmod.item;

import com.alnebex.frostveilmod.block.ModBlocks;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "thefrostveilmod");

    /**
     * The icon is a supplier, so the bar item is fetched only when the tab needs its icon, after
     * items have been registered.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ALNEBEX_TAB = CREATIVE_MODE_TABS.register("alnebex_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.ALNEBEX_BAR.get()))
                    .title(Component.translatable("creativetab.alnebex_tab"))
                    .displayItems((parameters, output) -> {
                        output.accept(ModItems.ALNEBEX_BAR.get());
                        output.accept(ModItems.RAW_ALNEBEX.get());
                        output.accept(ModItems.FROST_IRON.get());
                        output.accept(ModItems.WINTER_BERRIES.get());
                        output.accept(ModItems.WINTER_BERRY_SALAD.get());
                        output.accept(ModItems.SKILL_SCROLL.get());
                        // Each potion is a vanilla potion item carrying a mod potion in its
                        // contents. The set call then adds custom model data to that same stack
                        // before it is accepted, since set changes the stack in place.
                        ItemStack critChanceStack = PotionContents.createItemStack(Items.POTION, ModPotions.CRIT_CHANCE);
                        critChanceStack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(101));
                        output.accept(critChanceStack);
                        
                        ItemStack critDamageStack = PotionContents.createItemStack(Items.POTION, ModPotions.CRIT_DAMAGE);
                        critDamageStack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(102));
                        output.accept(critDamageStack);
                        output.accept(ModItems.ALNEBEX_SWORD.get());
                        output.accept(ModItems.ALNEBEX_PICKAXE.get());
                        output.accept(ModItems.ALNEBEX_AXE.get());
                        output.accept(ModItems.ALNEBEX_SHOVEL.get());
                        output.accept(ModItems.ALNEBEX_HOE.get());
                        output.accept(ModItems.FROST_SWORD.get());
                        output.accept(ModItems.FROST_PICKAXE.get());
                        output.accept(ModItems.FROST_AXE.get());
                        output.accept(ModItems.ALNEBEX_HELMET.get());
                        output.accept(ModItems.ALNEBEX_CHESTPLATE.get());
                        output.accept(ModItems.ALNEBEX_LEGGINGS.get());
                        output.accept(ModItems.ALNEBEX_BOOTS.get());
                        output.accept(ModBlocks.ALNEBEX_ORE.get());
                        output.accept(ModBlocks.DEEPSLATE_ALNEBEX_ORE.get());
                        
                        // Add Crit enchanted books to the creative tab
                        Optional<Holder.Reference<Enchantment>> enchantHolder = parameters.holders().lookupOrThrow(Registries.ENCHANTMENT).get(ModEnchantments.CRIT);
                        // The crit enchantment is data-driven, so if the loaded registries lack
                        // it, the books are left out and the rest of the tab still fills.
                        if (enchantHolder.isPresent()) {
                            var enchant = enchantHolder.get();
                            // Adds one book per level, from 1 to 3, in ascending order.
                            for (int level = 1; level <= 3; level++) {
                                output.accept(EnchantedBookItem.createForEnchantment(
                                        new EnchantmentInstance(enchant, level)
                                ));
                            }
                        }
                    }).build());

    /**
     * Must be called with the mod event bus, or ALNEBEX_TAB never resolves and the tab doesn't
     * appear.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
