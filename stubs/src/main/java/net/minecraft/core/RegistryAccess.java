// Stand-in for the host class net.minecraft.core.RegistryAccess: every registry of the game.
package net.minecraft.core;

public class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
}
