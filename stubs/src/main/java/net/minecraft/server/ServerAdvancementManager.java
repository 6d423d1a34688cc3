// Stand-in for the host class net.minecraft.server.ServerAdvancementManager: the advancements whose data files are on the classpath.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        // Keeps only each file's criterion names, while the game also reads requirements, rewards
        // and parents.
        ResourceManager.listAll("data", "advancement").forEach((id, files) -> advancements.put(id,
                new AdvancementHolder(id, files.get(0).getAsJsonObject().getAsJsonObject("criteria").keySet())));
    }

    /** Null when no advancement with this id is loaded. */
    public AdvancementHolder get(ResourceLocation id) {
        return advancements.get(id);
    }
}
