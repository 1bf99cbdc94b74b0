/* Stand-in of Botania's platform abstractions, not the real one: the mana item lookup. */
package velrondevs.botania.xplat;

import net.minecraft.world.item.ItemStack;

import velrondevs.botania.api.mana.ManaItem;
import velrondevs.botania.common.item.ManaTabletItem;

public class XplatAbstractions {
    public static final XplatAbstractions INSTANCE = new XplatAbstractions();

    /** The mana held by a stack of a mana-storing item, or null for any other item. */
    public ManaItem findManaItem(ItemStack stack) {
        return stack.getItem() instanceof ManaTabletItem ? new ManaItem() {
            @Override
            public int getMana() {
                return (int) stack.components.getOrDefault("mana", 0);
            }

            @Override
            public int getMaxMana() {
                return (int) stack.components.getOrDefault("maxMana", 0);
            }
        } : null;
    }
}
