// The stand-in host's start: loads the mod as the loader would, then logs one player in.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Launcher {
    /** Registration order: blocks before items, then the rest. */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.ARMOR_MATERIAL, Registries.MOB_EFFECT, Registries.POTION, Registries.CREATIVE_MODE_TAB,
            NeoForgeRegistries.Keys.ATTACHMENT_TYPES);

    private static Minecraft client;
    private static ModContainer container;

    public static void main(String[] args) {
        int name = Arrays.asList(args).indexOf("--username");
        start(name >= 0 && name + 1 < args.length ? args[name + 1] : "Player");
    }

    /** Loads the mod on the first call, then logs a new player in and gives back its server side. */
    public static synchronized ServerPlayer start(String username) {
        if (client == null) load(username);
        return logIn(username, null);
    }

    public static ModContainer container() {
        return container;
    }

    private static void load(String username) {
        // The event bus logs through log4j's API; its plain console logger needs no log4j-core.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        String modId = readModId();
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = new ModContainer(modId);
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class)) {
                Mod mod = info.loadClass().getAnnotation(Mod.class);
                // Only the toml's mod is constructed, as on a physical client; the loader
                // constructs every mod found, for its actual side.
                if (mod.value().equals(modId) && onClient(mod.dist())) construct(info.loadClass(), modBus);
            }
            for (ClassInfo info : scan.getClassesWithAnnotation(EventBusSubscriber.class)) {
                EventBusSubscriber subscriber = info.loadClass().getAnnotation(EventBusSubscriber.class);
                if (subscriber.modid().equals(modId) && onClient(subscriber.value())) subscribe(info.loadClass(), modBus);
            }
        }
        // Only these registries get a RegisterEvent, once each in list order; the loader posts one
        // for every registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) modBus.post(new RegisterEvent(key));
        // Enchantments are read once here, keeping only each file's max_level and the first file
        // per id; the game builds them, with all their fields, from data packs.
        loadEnchantments();
        modBus.post(new FMLCommonSetupEvent());
        PotionBrewing.Builder brewing = new PotionBrewing.Builder();
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(brewing));
        client = new Minecraft(new User(username), new MinecraftServer(brewing.build()));
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent(client.keyMappings));
        System.out.printf("Loaded %s: %d blocks, %d items, %d effects, %d potions%n", modId, count(Registries.BLOCK, modId),
                count(Registries.ITEM, modId), count(Registries.MOB_EFFECT, modId), count(Registries.POTION, modId));
    }

    /** Puts a new player, loaded from the save when one is given, on the server and in the client. */
    public static ServerPlayer logIn(String username, JsonObject saved) {
        MinecraftServer server = client.getSingleplayerServer();
        UUID uuid = UUID.randomUUID();
        // A fresh random UUID each log-in, so a name never keeps its id; the game takes it from
        // the player's profile.
        ServerPlayer player = new ServerPlayer(server, server.overworld(), uuid, username);
        if (saved != null) player.load(saved);
        player.client = new LocalPlayer(new Level(true), uuid, username);
        client.player = player.client;
        server.getPlayers().add(player);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private static boolean onClient(Dist[] dists) {
        return dists.length == 0 || Arrays.asList(dists).contains(Dist.CLIENT);
    }

    /** Calls the constructor with the mod bus, the container or the side, as its parameters ask. */
    private static void construct(Class<?> type, IEventBus modBus) {
        try {
            // Takes the first declared constructor and passes Dist.CLIENT to any parameter that is
            // neither the bus nor the container; the loader passes a Dist only to a Dist
            // parameter.
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            Object[] args = Arrays.stream(constructor.getParameterTypes())
                    .map(p -> p == IEventBus.class ? modBus : p == ModContainer.class ? container : Dist.CLIENT).toArray();
            constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Failed to construct " + type.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each static listener goes on the mod bus when its event is a mod-bus event, else on the game bus. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type, IEventBus modBus) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) continue;
            Class<Event> event = (Class<Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), event, e -> {
                try {
                    method.invoke(null, e);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof RuntimeException r ? r : new IllegalStateException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            });
        }
    }

    /** The enchantments from data files, and the game's own Looting. */
    private static void loadEnchantments() {
        Registry<Enchantment> enchantments = Registry.of(Registries.ENCHANTMENT);
        enchantments.register(Enchantments.LOOTING.location(), new Enchantment(3));
        ResourceManager.listAll("data", "enchantment").forEach((id, files) ->
                enchantments.register(id, new Enchantment(files.get(0).getAsJsonObject().get("max_level").getAsInt())));
    }

    private static String readModId() {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            if (in == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
            // Reads just the first modId in the file by pattern, not as TOML, so a file listing
            // several mods yields only the first.
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) throw new IllegalStateException("No modId in META-INF/neoforge.mods.toml");
            return matcher.group(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static long count(ResourceKey<? extends Registry<?>> key, String modId) {
        return Registry.of((ResourceKey) key).holders().stream()
                .filter(h -> ((net.minecraft.core.Holder.Reference<?>) h).key().location().getNamespace().equals(modId)).count();
    }
}
