// Stand-in for the host class net.minecraft.network.chat.MutableComponent: a component whose style can be changed.
package net.minecraft.network.chat;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) style = style.applyFormat(format);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    /** A translated text resolves through the language files, with its arguments, or shows its key. */
    @Override
    public String getString() {
        if (key == null) return text;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        try {
            return String.format(Locale.ROOT, Language.getInstance().getOrDefault(key), shown);
        } catch (IllegalFormatException e) {
            // A malformed translation gives the key here, where the game shows the translated text
            // unformatted.
            return key;
        }
    }
}
