// Stand-in for the host class net.minecraft.network.chat.Style: a text's colour, boldness and italics.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, boolean bold, boolean italic) {
    public static final Style EMPTY = new Style(null, false, false);

    public Style withColor(int rgb) {
        return new Style(rgb, bold, italic);
    }

    public Style withBold(Boolean bold) {
        return new Style(color, bold, italic);
    }

    public Style applyFormat(ChatFormatting format) {
        // Formats other than bold and italic become colours here, unlike the game.
        if (format == ChatFormatting.BOLD) return withBold(true);
        if (format == ChatFormatting.ITALIC) return new Style(color, bold, true);
        return withColor(format.getColor());
    }
}
