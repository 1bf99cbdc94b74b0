/* Stand-in of Botania's mana infusion recipe, not the real one: an input item, an optional catalyst block below the pool, and its mana. */
package velrondevs.botania.api.recipe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record ManaInfusionRecipe(Item input, Block catalyst, int manaToConsume) {
    public boolean matches(ItemStack stack, BlockState below) {
        return stack.is(input) && (catalyst == null || below.is(catalyst));
    }

    public int getManaToConsume() {
        return manaToConsume;
    }
}
