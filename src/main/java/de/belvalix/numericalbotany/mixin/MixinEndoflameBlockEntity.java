/*
 * Pushes an endoflame's state to clients while it burns, so the client copy read by the bindable
 * flower wand HUD keeps receiving burn time updates. Runs at the end of every flower tick.
 */
package de.belvalix.numericalbotany.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velrondevs.botania.common.block.flower.generating.EndoflameBlockEntity;

/**
 * Mixin for {@link EndoflameBlockEntity} to enable periodic client
 * synchronization.
 *
 * <p>
 * This mixin periodically syncs the Endoflame data to clients, ensuring
 * that clients with the wand HUD open see accurate burn time information.
 * </p>
 *
 * @see EndoflameBlockEntity
 */
@Mixin(EndoflameBlockEntity.class)
public class MixinEndoflameBlockEntity
{

    /**
     * Syncs burning Endoflames to clients at a regular interval (every 5 ticks).
     * This keeps the burn time displayed on the client HUD up to date.
     *
     * @param ci Callback info for the injection
     */
    @Inject(method = "tickFlower", at = @At("TAIL"), remap = false)
    private void numericalBotany$syncBurningFlower(CallbackInfo ci)
    {
        EndoflameBlockEntity flower = (EndoflameBlockEntity) (Object) this;

        // A block entity not yet placed in a level has nothing to sync.
        if (flower.getLevel() != null)
        {
            // Runs on the logical server only, since sync sends state outward from there.
            if (!flower.getLevel().isClientSide)
            {
                if (flower.getBurnTimeLeft() > 0)
                {
                    // Game time modulo 5 lets one tick in five through: times 100 and 105 sync,
                    // while 101 to 104 do not. Once burn time reaches 0, syncing stops entirely.
                    if (flower.getLevel().getGameTime() % 5L == 0L)
                    {
                        flower.sync();
                    }
                }
            }
        }
    }
}
