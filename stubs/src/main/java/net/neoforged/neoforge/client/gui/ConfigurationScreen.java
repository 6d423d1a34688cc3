// Stand-in for the loader class net.neoforged.neoforge.client.gui.ConfigurationScreen: the generic config screen of a mod; the stand-in lists no options.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    public ConfigurationScreen(ModContainer container, Screen parent) {
        // The parent screen is ignored here; the loader's screen returns to it when closed.
        super(Component.literal(container.getModId() + " configuration"));
    }
}
