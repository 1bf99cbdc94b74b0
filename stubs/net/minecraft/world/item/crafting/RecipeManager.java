/* Stand-in of Minecraft's RecipeManager, not the real one: recipes listed by type, in the order added. */
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<RecipeType<?>, List<RecipeHolder<?>>> byType = new HashMap<>();

    public <T> void addRecipe(RecipeType<T> type, T recipe) {
        byType.computeIfAbsent(type, t -> new ArrayList<>()).add(new RecipeHolder<>(recipe));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <T> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return (List) byType.getOrDefault(type, List.of());
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return getAllRecipesFor(type).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
    }
}
