/* Stand-in of Botania's brew item, not the real one: holds its brew per stack and knows its empty container. */
package velrondevs.botania.common.item.brew;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import velrondevs.botania.api.brew.Brew;
import velrondevs.botania.api.brew.BrewItem;

public class BaseBrewItem extends Item implements BrewItem {
    private final Item baseItem;

    public BaseBrewItem(String name, Item baseItem) {
        super(name);
        this.baseItem = baseItem;
    }

    @Override
    public Brew getBrew(ItemStack stack) {
        return (Brew) stack.components.get("brew");
    }

    public ItemStack getBaseStack() {
        return new ItemStack(baseItem);
    }
}
