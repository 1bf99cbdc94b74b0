/* Stand-in of Minecraft's dropped item entity, not the real one: a stack lying at a block position. */
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class ItemEntity {
    private final BlockPos pos;
    private final ItemStack stack;

    public ItemEntity(BlockPos pos, ItemStack stack) {
        this.pos = pos;
        this.stack = stack;
    }

    public BlockPos blockPosition() {
        return pos;
    }

    public ItemStack getItem() {
        return stack;
    }
}
