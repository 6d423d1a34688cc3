// Stand-in for the loader event net.neoforged.neoforge.client.event.ClientTickEvent: the client's tick.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    /** Posted after the client's tick. */
    public static class Post extends ClientTickEvent {
    }
}
