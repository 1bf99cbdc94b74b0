/* Stand-in of Botania's lotus item, not the real one. */
package velrondevs.botania.common.item;

import net.minecraft.world.item.Item;

public class BlackLotusItem extends Item {
    public BlackLotusItem(String name) {
        super(name);
    }
}
