/* Stand-in of Minecraft's BlockEntity, not the real one: a position, a state and the level it is in. */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected Level level;
    private final BlockPos worldPosition;
    private final BlockState blockState;

    public BlockEntity(BlockPos pos, BlockState state) {
        worldPosition = pos;
        blockState = state;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    /** What the block's ticker does each game tick; nothing unless a block entity says so. */
    public void tick() {
    }
}
