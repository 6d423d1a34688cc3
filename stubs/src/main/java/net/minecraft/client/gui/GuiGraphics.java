// Stand-in for the host class net.minecraft.client.gui.GuiGraphics: draws into an image and keeps the strings it drew.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private static final int SPRITE_COLOR = 0xFFA0A0A0;
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();
    private final List<String> drawnStrings = new ArrayList<>();
    private float[] tint = {1, 1, 1, 1};

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
    }

    public BufferedImage image() {
        return image;
    }

    public List<String> drawnStrings() {
        return drawnStrings;
    }

    public PoseStack pose() {
        return pose;
    }

    /** Fills the rectangle between the two corners, through the current pose. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        int left = (int) Math.round(pose.toScreenX(Math.min(x1, x2)));
        int top = (int) Math.round(pose.toScreenY(Math.min(y1, y2)));
        int right = (int) Math.round(pose.toScreenX(Math.max(x1, x2)));
        int bottom = (int) Math.round(pose.toScreenY(Math.max(y1, y2)));
        graphics.setColor(new Color(color, true));
        graphics.fillRect(left, top, right - left, bottom - top);
    }

    public void renderOutline(int x, int y, int width, int height, int color) {
        fill(x, y, x + width, y + 1, color);
        fill(x, y + height - 1, x + width, y + height, color);
        fill(x, y + 1, x + 1, y + height - 1, color);
        fill(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void setColor(float red, float green, float blue, float alpha) {
        tint = new float[] {red, green, blue, alpha};
    }

    /** A sprite is drawn as a plain rectangle in the current tint. */
    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        int r = Math.round(((SPRITE_COLOR >> 16) & 0xFF) * tint[0]);
        int g = Math.round(((SPRITE_COLOR >> 8) & 0xFF) * tint[1]);
        int b = Math.round((SPRITE_COLOR & 0xFF) * tint[2]);
        fill(x, y, x + width, y + height, 0xFF000000 | r << 16 | g << 8 | b);
    }

    /** Each character is drawn as a small block in the text's colour. */
    public void drawString(Font font, Component text, int x, int y, int color) {
        // No drop shadow is drawn, though Minecraft's drawString with these arguments draws one.
        String string = text.getString();
        drawnStrings.add(string);
        int rgb = text.getStyle().color() != null ? 0xFF000000 | text.getStyle().color() : color;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) != ' ') fill(x + i * Font.CHAR_WIDTH, y, x + i * Font.CHAR_WIDTH + 5, y + 7, rgb);
        }
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawCenteredString(font, Component.literal(text), x, y, color);
    }

    /** A dark box right of the mouse with one line a component. */
    public void renderTooltip(Font font, List<Component> lines, Optional<?> image, int x, int y) {
        // The image argument is ignored; Minecraft's draws it in the tooltip.
        int width = lines.stream().mapToInt(font::width).max().orElse(0);
        int left = x + 12;
        // Not moved to stay on screen, unlike Minecraft's tooltip positioner.
        int top = y - 12;
        fill(left - 3, top - 3, left + width + 3, top + lines.size() * 10 + 1, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) drawString(font, lines.get(i), left, top + i * 10, 0xFFFFFFFF);
    }
}
