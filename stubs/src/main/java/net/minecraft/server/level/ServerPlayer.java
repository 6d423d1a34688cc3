// Stand-in for the host class net.minecraft.server.level.ServerPlayer: the server's player, its advancements and its link to the client's copy.
package net.minecraft.server.level;

import java.util.UUID;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;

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
}
