/* Stand-in of Botania's ContainerRecipeInput, not the real one: a container's slots as recipe input. */
package velrondevs.botania.api.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record ContainerRecipeInput(SimpleContainer container) implements RecipeInput {
    @Override
    public ItemStack getItem(int slot) {
        return container.getItem(slot);
    }

    @Override
    public int size() {
        return container.getContainerSize();
    }

    /** Whether the non-empty slots hold exactly these items, one each, in any order. */
    public boolean holdsExactly(List<Item> items) {
        List<Item> left = new ArrayList<>(items);
        for (int slot = 0; slot < size(); slot++)
            if (!getItem(slot).isEmpty() && !left.remove(getItem(slot).getItem()))
                return false;
        return left.isEmpty();
    }
}
