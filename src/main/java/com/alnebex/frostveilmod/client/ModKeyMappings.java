package com.alnebex.frostveilmod.client;

import com.alnebex.frostveilmod.TheAlnebexMod;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Client-only key binding for the skill tree. Bound to the **K** key under the mod's own
 * category in the Controls screen (players can rebind it there).
 */
@EventBusSubscriber(modid = TheAlnebexMod.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ModKeyMappings {

    /** Opens the skill tree. Default key: K. */
    public static final KeyMapping OPEN_SKILL_TREE = new KeyMapping(
            "key.thefrostveilmod.open_skill_tree",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K,
            "key.categories.thefrostveilmod");

    /**
     * Listens on the mod bus and only on the client. A mapping not registered here never appears
     * in the Controls screen.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Both strings in the mapping are translation keys, so the language file supplies the
        // shown text.
        event.register(OPEN_SKILL_TREE);
    }
}
