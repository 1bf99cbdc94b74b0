/* Stand-in of Botania's endoflame, not the real one: burns down one tick of fuel per flower tick. */
package velrondevs.botania.common.block.flower.generating;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import velrondevs.botania.api.block_entity.BindableSpecialFlowerBlockEntity;

public class EndoflameBlockEntity extends BindableSpecialFlowerBlockEntity<BlockEntity> {
    public int burnTime;

    public EndoflameBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state, 300);
    }

    public int getBurnTimeLeft() {
        return burnTime;
    }

    @Override
    public void tickFlower() {
        if (burnTime > 0)
            burnTime--;
    }
}
