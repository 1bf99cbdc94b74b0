/* Stand-in of Botania's runic altar recipe, not the real one: inputs, result and mana usage. */
package velrondevs.botania.api.recipe;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public record RunicAltarRecipe(List<Item> inputs, ItemStack output, int manaUsage) implements Recipe<ContainerRecipeInput> {
    @Override
    public boolean matches(ContainerRecipeInput input, Level level) {
        return input.holdsExactly(inputs);
    }

    @Override
    public ItemStack getResultItem(RegistryAccess registries) {
        return output;
    }

    public int getManaUsage() {
        return manaUsage;
    }
}
