/*
 * Stand-in of Minecraft's Level, not the real one: block states, block entities and dropped items
 * by position, a recipe manager and the game time. Ticking it advances the time and ticks every
 * block entity; block updates sent to clients are recorded.
 */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private static final BlockState AIR = new Block("Air").defaultBlockState();

    public final boolean isClientSide;
    public final List<ItemEntity> itemEntities = new ArrayList<>();
    /** Block updates sent to clients, as "x,y,z at game time". */
    public final List<String> sentUpdates = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private long gameTime;

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public void setBlock(BlockPos pos, BlockState state) {
        states.put(pos, state);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        setBlock(blockEntity.getBlockPos(), blockEntity.getBlockState());
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        blockEntity.setLevel(this);
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.EMPTY;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
        blockEntities.values().forEach(BlockEntity::tick);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        sentUpdates.add(pos.x() + "," + pos.y() + "," + pos.z() + " at " + gameTime);
    }
}
