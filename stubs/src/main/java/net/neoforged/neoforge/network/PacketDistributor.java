// Stand-in for the loader class net.neoforged.neoforge.network.PacketDistributor: sends the client's packets to the integrated server.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /** Encodes the payload with its registered codec, decodes it and hands it to its handler as from this client's server player. */
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload) {
        // Unlike NeoForge, whose sending stays quiet for a channel the server lacks, an
        // unregistered payload throws here.
        PayloadRegistrar.Registration<CustomPacketPayload> registration =
                (PayloadRegistrar.Registration<CustomPacketPayload>) PayloadRegistrar.TO_SERVER.get(payload.type());
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, payload);
        CustomPacketPayload received = registration.codec().decode(buffer);
        Minecraft client = Minecraft.getInstance();
        ServerPlayer sender = client.getSingleplayerServer().getPlayer(client.player.getUUID());
        // The handler runs at once on the caller's thread with the integrated server's player,
        // where NeoForge sends the packet over the connection.
        registration.handler().handle(received, () -> sender);
    }
}
