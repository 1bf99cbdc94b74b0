/* Stand-in of Botania's block registry, not the real one: the mana pools. */
package velrondevs.botania.registry;

import velrondevs.botania.common.block.mana.ManaPoolBlock;

public class BotaniaBlocks {
    public static final ManaPoolBlock manaPool = new ManaPoolBlock("Mana Pool", ManaPoolBlock.Variant.DEFAULT);
    public static final ManaPoolBlock dilutedPool = new ManaPoolBlock("Diluted Mana Pool", ManaPoolBlock.Variant.DILUTED);
    public static final ManaPoolBlock creativePool = new ManaPoolBlock("Creative Mana Pool", ManaPoolBlock.Variant.CREATIVE);
}
