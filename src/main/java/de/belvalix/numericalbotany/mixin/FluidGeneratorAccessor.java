package de.belvalix.numericalbotany.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

import velrondevs.botania.common.block.flower.generating.FluidGeneratorBlockEntity;

/**
 * Accessor mixin for {@link FluidGeneratorBlockEntity}.
 *
 * <p>
 * This interface provides access to the {@code startBurnTime} field
 * of the Fluid Generator block entity, which is needed
 * to display "remaining / total" burn time information.
 * </p>
 *
 * <p>
 * Usage example:
 * </p>
 * 
 * <pre>
 * {@code
 * // Cast to accessor to gain access to startBurnTime
 * FluidGeneratorAccessor accessor = (FluidGeneratorAccessor) generator;
 * int startTime = accessor.numericalBotany$getStartBurnTime();
 * }
 * </pre>
 *
 * @see FluidGeneratorBlockEntity
 * @see de.belvalix.numericalbotany.mixin.MixinBindableSpecialFlowerBlockEntityWandHud
 */
@Mixin(FluidGeneratorBlockEntity.class)
public interface FluidGeneratorAccessor
{

    /**
     * Accessor for {@code startBurnTime}
     */
    @Accessor("startBurnTime")
    int numericalBotany$getStartBurnTime();
}
