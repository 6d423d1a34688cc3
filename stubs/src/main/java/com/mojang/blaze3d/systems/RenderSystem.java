// Stand-in for the host class com.mojang.blaze3d.systems.RenderSystem: render state; the stand-in always blends.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Empty here; Minecraft's enables OpenGL blending.
     */
    public static void enableBlend() {
    }
}
