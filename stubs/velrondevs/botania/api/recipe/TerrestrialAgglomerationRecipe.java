/* Stand-in of Botania's terrestrial plate recipe, not the real one: inputs, result and mana. */
package velrondevs.botania.api.recipe;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public record TerrestrialAgglomerationRecipe(List<Item> inputs, ItemStack output, int mana) implements Recipe<ContainerRecipeInput> {
    @Override
    public boolean matches(ContainerRecipeInput input, Level level) {
        return input.holdsExactly(inputs);
    }

    @Override
    public ItemStack getResultItem(RegistryAccess registries) {
        return output;
    }

    public int getMana() {
        return mana;
    }
}
