/* Stand-in of Minecraft's BlockItem, not the real one: the item of a block. */
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, String name) {
        super(name);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
