/* Stand-in of Minecraft's RecipeType, not the real one: a key of the recipe manager. */
package net.minecraft.world.item.crafting;

public class RecipeType<T> {
}
