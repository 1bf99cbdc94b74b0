/* Stand-in of Minecraft's BlockState, not the real one: a block's one state. */
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
    public Block getBlock() {
        return block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }
}
