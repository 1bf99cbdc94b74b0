/* Stand-in of Botania's item registry, not the real one: the items the mod names. */
package velrondevs.botania.registry;

import net.minecraft.world.item.Item;

import velrondevs.botania.common.item.BlackLotusItem;

public class BotaniaItems {
    public static final Item blackLotus = new BlackLotusItem("Black Lotus");
    public static final Item blackerLotus = new BlackLotusItem("Blacker Lotus");
    public static final Item twigWand = new Item("Wand of the Forest");
    public static final Item dreamwoodWand = new Item("Dreamwood Wand");
}
