/* Stand-in of Minecraft's RecipeHolder, not the real one. */
package net.minecraft.world.item.crafting;

public record RecipeHolder<T>(T value) {
}
