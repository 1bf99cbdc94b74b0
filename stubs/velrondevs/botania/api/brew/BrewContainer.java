/* Stand-in of Botania's BrewContainer, not the real one: an item that brews can be brewed into. */
package velrondevs.botania.api.brew;

import net.minecraft.world.item.ItemStack;

public interface BrewContainer {
    int getManaCost(Brew brew, ItemStack stack);
}
