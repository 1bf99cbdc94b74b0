/* Stand-in of NeoForge's IModBusEvent, not the real one: events that go on the mod bus. */
package net.neoforged.fml.event;

public interface IModBusEvent {
}
