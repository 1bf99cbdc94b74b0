/*
 * Exposes three private methods of the terrestrial agglomeration plate block entity through Mixin
 * invokers. Their types chain from item entities to a container to a recipe.
 */
package de.belvalix.numericalbotany.mixin;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

import velrondevs.botania.api.recipe.TerrestrialAgglomerationRecipe;
import velrondevs.botania.common.block.block_entity.TerrestrialAgglomerationPlateBlockEntity;

@Mixin(TerrestrialAgglomerationPlateBlockEntity.class)
public interface TerraPlateAccessor {


    /**
     * May return null, as marked, so callers must check the result before use.
     */
    @Invoker("getCurrentRecipe")
    @Nullable TerrestrialAgglomerationRecipe callGetCurrentRecipe(SimpleContainer inventory);

    @Invoker("getInventory")
    SimpleContainer callGetInventory(List<ItemEntity> itemEntities);

    @Invoker("getItemEntities")
    List<ItemEntity> callGetItemEntities();
}
