/*
 * Watches the skill-tree key binding on every client tick and, if it was pressed since the last
 * check, shows a new SkillTreeScreen.
 */
package com.alnebex.frostveilmod.client;

import com.alnebex.frostveilmod.TheAlnebexMod;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Client-only game-bus listeners. Opens the skill tree when its key binding is pressed.
 */
@EventBusSubscriber(modid = TheAlnebexMod.MOD_ID, value = Dist.CLIENT)
public class ModClientEvents {

    /**
     * Reads the key once per client tick. Lives in this package because the screen's
     * constructor is protected.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Consumes every pending click, so presses made in one tick open the screen only once.
        boolean pressed = false;
        // Draining the whole queue also stops earlier clicks from opening the screen again on a
        // later tick.
        while (ModKeyMappings.OPEN_SKILL_TREE.consumeClick()) {
            pressed = true;
        }
        if (pressed) {
            // Replaces any screen already shown, including an open tree, with a fresh instance.
            Minecraft.getInstance().setScreen(new SkillTreeScreen());
        }
    }
}
