// Stand-in for the host class net.minecraft.server.level.ServerPlayer: the server's player, its advancements, its link to the client's copy and its block breaking.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import com.google.gson.JsonElement;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    /** The client's copy of this player, when a client is connected. */
    public LocalPlayer client;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.server = server;
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /** Writes the value with the type's stream codec and reads it into the client's copy. */
    @Override
    public <T> void syncData(Supplier<AttachmentType<T>> type) {
        AttachmentType<T> attachment = type.get();
        if (client == null || attachment.streamCodec() == null) return;
        ByteBuf buffer = Unpooled.buffer();
        attachment.streamCodec().encode(buffer, getData(type));
        client.setData(type, attachment.streamCodec().decode(buffer));
    }

    /**
     * Breaks the block with the main-hand tool: one of each item that the entries of its loot table
     * (data/ns/loot_table/blocks/path.json) name, at the block's centre, goes through
     * BlockDropsEvent; what stays in the list is spawned and the block is removed.
     */
    public void breakBlock(BlockPos pos) {
        ServerLevel level = serverLevel();
        BlockState state = level.getBlockState(pos);
        ResourceLocation id = Registry.of(Registries.BLOCK).getKey(state.getBlock());
        ResourceLocation table = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath());
        List<ItemEntity> drops = new ArrayList<>();
        for (JsonElement file : ResourceManager.listAll("data", "loot_table").getOrDefault(table, List.of()))
            for (JsonElement pool : file.getAsJsonObject().getAsJsonArray("pools"))
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    // Conditions, functions, rolls and entry types are ignored here, where the
                    // game's loot tables apply them.
                    Item item = Registry.of(Registries.ITEM).get(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString()));
                    // Drops sit exactly at the block's centre here, while the game adds a small
                    // random offset and motion.
                    drops.add(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(item)));
                }
        NeoForge.EVENT_BUS.post(new BlockDropsEvent(level, pos, state, drops, this, getMainHandItem()));
        drops.forEach(level::addFreshEntity);
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }
}
