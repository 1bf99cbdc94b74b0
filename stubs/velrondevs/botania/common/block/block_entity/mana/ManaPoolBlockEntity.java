/*
 * Stand-in of Botania's mana pool block entity, not the real one: its mana, its capacity by
 * variant, the infusion recipe matching an item, and its wand HUD.
 */
package velrondevs.botania.common.block.block_entity.mana;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import velrondevs.botania.api.BotaniaAPIClient;
import velrondevs.botania.api.recipe.ManaInfusionRecipe;
import velrondevs.botania.common.block.mana.ManaPoolBlock;
import velrondevs.botania.registry.BotaniaRecipeTypes;

/**
 * Returns the stored field even for a creative pool, unlike Botania, where a creative pool always
 * reports full mana.
 */
public class ManaPoolBlockEntity extends BlockEntity {
    public int mana;

    public ManaPoolBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public static int getCapacity(ManaPoolBlock.Variant variant) {
        return variant == ManaPoolBlock.Variant.DILUTED ? 10_000 : 1_000_000;
    }

    public int getCurrentMana() {
        return mana;
    }

    public int getMaxMana() {
        return getCapacity(((ManaPoolBlock) getBlockState().getBlock()).variant);
    }

    public ManaInfusionRecipe getMatchingRecipe(ItemStack stack, BlockState below) {
        return level.getRecipeManager().getAllRecipesFor(BotaniaRecipeTypes.MANA_INFUSION_TYPE).stream()
                .map(RecipeHolder::value).filter(recipe -> recipe.matches(stack, below)).findFirst().orElse(null);
    }

    public static class WandHud {
        private final ManaPoolBlockEntity pool;

        public WandHud(ManaPoolBlockEntity pool) {
            this.pool = pool;
        }

        public void renderHUD(GuiGraphics gui, Minecraft mc) {
            String name = new ItemStack(pool.getBlockState().getBlock()).getHoverName().getString();
            BotaniaAPIClient.instance().drawSimpleManaHUD(gui, 0x4444FF, pool.getCurrentMana(), pool.getMaxMana(), name);
        }
    }
}
