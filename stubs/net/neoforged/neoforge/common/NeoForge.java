/*
 * Stand-in of NeoForge's NeoForge class, not the real one: the game event bus (the real bus library),
 * which refuses mod-bus events as NeoForge's does.
 */
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type))
            throw new IllegalArgumentException(type.getName() + " is a mod-bus event; the game bus does not take it");
    }).build();
}
