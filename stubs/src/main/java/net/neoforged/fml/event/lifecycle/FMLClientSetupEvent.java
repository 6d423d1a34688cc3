// Stand-in for the loader event net.neoforged.fml.event.lifecycle.FMLClientSetupEvent: client setup, after common setup.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Lacks enqueueWork, which the loader's setup events offer for work that must run on the main
 * thread.
 */
public class FMLClientSetupEvent extends Event implements IModBusEvent {
}
