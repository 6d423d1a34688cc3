// Stand-in for the host class net.minecraft.locale.Language: the en_us.json language files on the classpath.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    protected Language() {
        ResourceManager.listAll("assets", "lang").forEach((id, files) -> {
            if (id.getPath().equals("en_us")) files.forEach(f -> f.getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString())));
        });
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    /** Makes the given language the current one, as the client does when its language changes. */
    public static synchronized void inject(Language language) {
        instance = language;
    }

    /** The translation, or the key itself when no file has it. */
    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
