// Stand-in for the host class net.minecraft.client.gui.StringSplitter: wraps text to a width, at spaces.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter {
    private final Font font;

    StringSplitter(Font font) {
        this.font = font;
    }

    public List<FormattedText> splitLines(String text, int maxWidth, Style style) {
        List<FormattedText> lines = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            // A word wider than maxWidth stays whole here; Minecraft's breaks it.
            if (!line.isEmpty() && font.width(longer) > maxWidth) {
                lines.add(FormattedText.of(line));
                longer = word;
            }
            line = longer;
        }
        lines.add(FormattedText.of(line));
        return lines;
    }
}
