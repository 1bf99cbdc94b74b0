/* Stand-in of Botania's mana pool block, not the real one: a pool of one variant. */
package velrondevs.botania.common.block.mana;

import net.minecraft.world.level.block.Block;

public class ManaPoolBlock extends Block {
    public final Variant variant;

    public ManaPoolBlock(String name, Variant variant) {
        super(name);
        this.variant = variant;
    }

    public enum Variant {
        DEFAULT, CREATIVE, DILUTED, FABULOUS
    }
}
