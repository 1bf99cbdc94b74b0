/* Stand-in of Minecraft's HitResult, not the real one. */
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract Type getType();

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
