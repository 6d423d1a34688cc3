// Stand-in for the host class net.minecraft.client.Minecraft: the client, its user, local player, key bindings and screen.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static Minecraft instance;

    public final Font font = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public LocalPlayer player;
    public Screen screen;
    private final User user;
    private final MinecraftServer server;

    public Minecraft(User user, MinecraftServer server) {
        this.user = user;
        this.server = server;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    /** Opens the screen at the GUI size, or closes the open one with null. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        // Always lays out at 480 by 270; Minecraft's uses the window's scaled size.
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** A key press: each registered binding of that key gets a click. */
    public void pressKey(int key) {
        keyMappings.stream().filter(m -> m.getKey() == key).forEach(KeyMapping::click);
    }

    public void tick() {
        // Posts only ClientTickEvent.Post; the real tick also posts Pre and runs the game.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
