/* Stand-in of Botania's terrestrial agglomeration plate, not the real one: its mana, and the recipe of the items lying on it. */
package velrondevs.botania.common.block.block_entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import velrondevs.botania.api.recipe.ContainerRecipeInput;
import velrondevs.botania.api.recipe.TerrestrialAgglomerationRecipe;
import velrondevs.botania.registry.BotaniaRecipeTypes;

public class TerrestrialAgglomerationPlateBlockEntity extends BlockEntity {
    public int mana;

    public TerrestrialAgglomerationPlateBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public int getCurrentMana() {
        return mana;
    }

    /**
     * Keeps item entities whose block position is the plate's; Botania's plate instead collects
     * the live item entities in the box over its block.
     */
    private List<ItemEntity> getItemEntities() {
        return level.itemEntities.stream().filter(entity -> entity.blockPosition().equals(getBlockPos())).toList();
    }

    private SimpleContainer getInventory(List<ItemEntity> itemEntities) {
        SimpleContainer inventory = new SimpleContainer(itemEntities.size());
        for (int slot = 0; slot < itemEntities.size(); slot++)
            inventory.setItem(slot, itemEntities.get(slot).getItem());
        return inventory;
    }

    private TerrestrialAgglomerationRecipe getCurrentRecipe(SimpleContainer inventory) {
        return level.getRecipeManager().getRecipeFor(BotaniaRecipeTypes.TERRA_PLATE_TYPE, new ContainerRecipeInput(inventory), level)
                .map(RecipeHolder::value).orElse(null);
    }
}
