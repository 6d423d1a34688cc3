// Stand-in for the host enum net.minecraft.ChatFormatting: text colours and styles.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN(0x00AA00),
    DARK_AQUA(0x00AAAA),
    GRAY(0xAAAAAA),
    DARK_GRAY(0x555555),
    GOLD(0xFFAA00),
    GREEN(0x55FF55),
    AQUA(0x55FFFF),
    RED(0xFF5555),
    LIGHT_PURPLE(0xFF55FF),
    WHITE(0xFFFFFF),
    BOLD(null),
    ITALIC(null);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    /** Null for a style that is no colour. */
    public Integer getColor() {
        return color;
    }
}
