// Stand-in for the host's net.minecraft.server.packs.resources.ResourceManager: reads the JSON data and asset files on the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.Resource;
import io.github.classgraph.ScanResult;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private static final Map<String, Map<ResourceLocation, List<JsonElement>>> CACHE = new HashMap<>();

    /** Every file of this root ("data" or "assets") and folder, by id, e.g. data/ns/advancement/x.json as ns:x. Read once. */
    public static synchronized Map<ResourceLocation, List<JsonElement>> listAll(String root, String folder) {
        // Read once and never refreshed, where the game rereads its data on reload.
        return CACHE.computeIfAbsent(root + "/" + folder, key -> scan(root, folder));
    }

    private static Map<ResourceLocation, List<JsonElement>> scan(String root, String folder) {
        Pattern pattern = Pattern.compile(root + "/([a-z0-9_.-]+)/" + folder + "/(.+)\\.json");
        Map<ResourceLocation, List<JsonElement>> files = new LinkedHashMap<>();
        try (ScanResult scan = new ClassGraph().acceptPaths(root).scan()) {
            for (Resource resource : scan.getResourcesWithExtension("json")) {
                Matcher matcher = pattern.matcher(resource.getPath());
                if (!matcher.matches()) continue;
                try (InputStream in = resource.open()) {
                    // Every file with the same id is kept, in scan order, where the game's
                    // listResources keeps only the top pack's.
                    files.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(matcher.group(1), matcher.group(2)), id -> new ArrayList<>())
                            .add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return files;
    }
}
