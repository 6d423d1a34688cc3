// Stand-in for the loader interface net.neoforged.neoforge.network.handling.IPayloadContext: who sent a packet.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface IPayloadContext {
    Player player();
}
