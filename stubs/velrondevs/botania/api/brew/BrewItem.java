/* Stand-in of Botania's BrewItem, not the real one: an item stack that holds a brew. */
package velrondevs.botania.api.brew;

import net.minecraft.world.item.ItemStack;

public interface BrewItem {
    Brew getBrew(ItemStack stack);
}
