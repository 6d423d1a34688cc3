/*
 * Client-only entry point. Its constructor makes NeoForge's generic configuration screen the mod's
 * config screen. The static handler, found through EventBusSubscriber, prints diagnostic lines to
 * standard output during client setup.
 */
package com.alnebex.frostveilmod;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = TheAlnebexMod.MOD_ID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = TheAlnebexMod.MOD_ID, value = Dist.CLIENT)
public class TheAlnebexModClient {
    public TheAlnebexModClient(ModContainer container) {
        // ConfigurationScreen::new works as the factory: it builds the screen from the container
        // and parent screen whenever the mods list requests it.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        System.out.println("HELLO FROM CLIENT SETUP");
        System.out.println("MINECRAFT NAME >> " + Minecraft.getInstance().getUser().getName());
    }
}
