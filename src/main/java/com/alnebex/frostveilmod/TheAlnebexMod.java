/*
 * Mod entry point. The loader builds this class with the mod event bus, and the constructor
 * attaches each deferred register to that bus. That lets their blocks, items, armor materials,
 * creative tabs, effects, potions and attachment types be created when registration runs.
 */
package com.alnebex.frostveilmod;

import com.alnebex.frostveilmod.block.ModBlocks;
import com.alnebex.frostveilmod.item.ModArmorMaterials;
import com.alnebex.frostveilmod.item.ModCreativeModeTabs;
import com.alnebex.frostveilmod.item.ModItems;
import com.alnebex.frostveilmod.item.ModMobEffects;
import com.alnebex.frostveilmod.item.ModPotions;
import com.alnebex.frostveilmod.skill.ModAttachments;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(TheAlnebexMod.MOD_ID)
public class TheAlnebexMod {
    public static final String MOD_ID = "thefrostveilmod";

    public TheAlnebexMod(IEventBus modEventBus) {
        // ModBlocks.register attaches only the block register; the block items it declares live in
        // ModItems.ITEMS, which is attached on the next line.
        ModBlocks.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModMobEffects.MOB_EFFECTS.register(modEventBus);
        ModPotions.POTIONS.register(modEventBus);
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
    }
}
