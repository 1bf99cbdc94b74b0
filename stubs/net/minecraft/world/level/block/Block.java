/* Stand-in of Minecraft's Block, not the real one: a block with one state and its item. */
package net.minecraft.world.level.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final BlockState state = new BlockState(this);
    private final BlockItem item;

    public Block(String name) {
        item = new BlockItem(this, name);
    }

    public BlockState defaultBlockState() {
        return state;
    }

    @Override
    public Item asItem() {
        return item;
    }
}
