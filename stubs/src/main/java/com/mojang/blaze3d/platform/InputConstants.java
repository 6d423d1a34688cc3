// Stand-in for the host class com.mojang.blaze3d.platform.InputConstants: input kinds, and which keys are held down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    private static final Set<Integer> KEYS_DOWN = new HashSet<>();

    /**
     * Reads setKeyDown's set; Minecraft's takes a window and asks GLFW.
     */
    public static boolean isKeyDown(int key) {
        return KEYS_DOWN.contains(key);
    }

    /** The host's keyboard: holds a key down or lets it go. */
    public static void setKeyDown(int key, boolean down) {
        if (down) KEYS_DOWN.add(key);
        else KEYS_DOWN.remove(key);
    }

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE
    }
}
