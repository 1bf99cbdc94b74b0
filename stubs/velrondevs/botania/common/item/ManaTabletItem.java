/* Stand-in of Botania's mana tablet, not the real one: an item that stores mana per stack. */
package velrondevs.botania.common.item;

import net.minecraft.world.item.Item;

public class ManaTabletItem extends Item {
    public ManaTabletItem(String name) {
        super(name);
    }
}
