/* Stand-in of Botania's empty brew containers, not the real one: each kind multiplies a brew's base cost by its own factor. */
package velrondevs.botania.common.item.brew;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import velrondevs.botania.api.brew.Brew;
import velrondevs.botania.api.brew.BrewContainer;

public class VialItem extends Item implements BrewContainer {
    private final int costFactor;

    public VialItem(String name, int costFactor) {
        super(name);
        this.costFactor = costFactor;
    }

    @Override
    public int getManaCost(Brew brew, ItemStack stack) {
        return brew.manaCost() * costFactor;
    }
}
