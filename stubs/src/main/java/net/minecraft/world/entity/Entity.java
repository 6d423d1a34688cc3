// Stand-in for the host class net.minecraft.world.entity.Entity: position, level, random source and data attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Entity {
    private final UUID uuid;
    private final Level level;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    protected final RandomSource random = RandomSource.create();
    /** How far the entity has fallen since it last stood on the ground. */
    public float fallDistance;
    private double x;
    private double y;
    private double z;
    private int ticksFrozen;

    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public RandomSource getRandom() {
        return random;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }

    public void setTicksFrozen(int ticksFrozen) {
        this.ticksFrozen = ticksFrozen;
    }

    /** The attached value, or the type's default until one is set. */
    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> t.createDefault());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        return (T) attachments.put(type.get(), value);
    }

    /** Sends the value to the client's copy of this entity; an entity with no client copy has nothing to do. */
    public <T> void syncData(Supplier<AttachmentType<T>> type) {
    }

    /** Writes each attachment that has a serializer, under its registry id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public JsonObject save() {
        JsonObject saved = new JsonObject();
        JsonObject data = new JsonObject();
        Registry<AttachmentType<?>> types = Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        attachments.forEach((type, value) -> {
            if (type.codec() != null) data.add(types.getKey(type).toString(), ((AttachmentType) type).codec().encode(value));
        });
        saved.add("neoforge:attachments", data);
        return saved;
    }

    public void load(JsonObject saved) {
        Registry<AttachmentType<?>> types = Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        saved.getAsJsonObject("neoforge:attachments").entrySet().forEach(entry -> {
            AttachmentType<?> type = types.get(ResourceLocation.parse(entry.getKey()));
            if (type != null) attachments.put(type, type.codec().decode(entry.getValue()));
        });
    }
}
