/* Stand-in of Minecraft's registry access, not the real one: nothing the stand-ins read. */
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
