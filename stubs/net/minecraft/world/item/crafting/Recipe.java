/* Stand-in of Minecraft's Recipe, not the real one: what the recipe manager matches against. */
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<I extends RecipeInput> {
    boolean matches(I input, Level level);

    ItemStack getResultItem(RegistryAccess registries);
}
