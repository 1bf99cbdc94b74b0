/* Stand-in of Botania's fluid-burning flowers, not the real one: burn time, its start value and cooldown. */
package velrondevs.botania.common.block.flower.generating;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import velrondevs.botania.api.block_entity.BindableSpecialFlowerBlockEntity;

/**
 * Burn time and cooldown never count down here; Botania's flower tick lowers them.
 */
public class FluidGeneratorBlockEntity extends BindableSpecialFlowerBlockEntity<BlockEntity> {
    public int burnTime;
    public int cooldown;
    private int startBurnTime;

    public FluidGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state, 800);
    }

    public void startBurning(int ticks) {
        startBurnTime = burnTime = ticks;
    }

    public int getBurnTimeLeft() {
        return burnTime;
    }

    public int getCooldown() {
        return cooldown;
    }
}
