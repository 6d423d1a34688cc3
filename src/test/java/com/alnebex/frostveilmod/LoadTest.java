/*
 * Checks, after booting, that the mod's blocks, items and attachment type are registered under the
 * mod's id, that client setup ran and printed its lines, and that the launched container is the
 * mod's.
 */
package com.alnebex.frostveilmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnebex.frostveilmod.block.ModBlocks;
import com.alnebex.frostveilmod.skill.ModAttachments;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(TheAlnebexMod.MOD_ID, path);
    }

    @Test
    void launcherFillsTheModsRegistersAndRunsClientSetup() {
        TestHost.player();
        assertTrue(Registry.of(Registries.ITEM).get(id("alnebex_sword")) instanceof SwordItem);
        assertSame(ModBlocks.ALNEBEX_ORE.get(), Registry.of(Registries.BLOCK).get(id("alnebex_ore")));
        // The ore's block item points at the very same registered block.
        assertSame(ModBlocks.ALNEBEX_ORE.get(), ((BlockItem) Registry.of(Registries.ITEM).get(id("alnebex_ore"))).getBlock());
        assertNotNull(Registry.of(Registries.BLOCK).get(id("winter_berry_bush")));
        // The bush is registered as a block only, and no item carries its id.
        assertNull(Registry.of(Registries.ITEM).get(id("winter_berry_bush")));
        assertSame(ModAttachments.SKILL_TREE_DATA.get(),
                Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES).get(id("skill_tree_data")));
        // BOOT_OUTPUT holds what the first launch printed, and passing it as the message shows
        // that output if the check fails.
        assertTrue(TestHost.BOOT_OUTPUT.contains("HELLO FROM CLIENT SETUP"), TestHost.BOOT_OUTPUT);
        // The username given to the launcher reaches the mod's name line.
        assertTrue(TestHost.BOOT_OUTPUT.contains("MINECRAFT NAME >> " + TestHost.USERNAME), TestHost.BOOT_OUTPUT);
        assertEquals(TheAlnebexMod.MOD_ID, net.neoforged.fml.loading.Launcher.container().getModId());
    }
}
