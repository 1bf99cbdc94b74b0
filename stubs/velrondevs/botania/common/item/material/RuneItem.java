/* Stand-in of Botania's rune item, not the real one. */
package velrondevs.botania.common.item.material;

import net.minecraft.world.item.Item;

public class RuneItem extends Item {
    public RuneItem(String name) {
        super(name);
    }
}
