/*
 * Extends the static pool recipe preview so that, after it draws, two lines appear below the
 * screen center. They give the mana cost of infusing one item and of infusing the whole held
 * stack, each followed by the pool's mana after that cost. The recipe is matched again from the
 * pool, the input stack and the block under the pool, and nothing is drawn when none matches.
 * Creative pools are detected from the block state at the pool's own position.
 */
package de.belvalix.numericalbotany.mixin;

import de.belvalix.numericalbotany.util.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velrondevs.botania.api.recipe.ManaInfusionRecipe;
import velrondevs.botania.client.gui.HUDHandler;
import velrondevs.botania.common.block.block_entity.mana.ManaPoolBlockEntity;
import velrondevs.botania.registry.BotaniaBlocks;

/**
 * Mixin for {@link velrondevs.botania.client.gui.HUDHandler} to extend the
 * Mana Pool recipe preview HUD with additional mana information.
 *
 * <p>
 * After the original rendering, this mixin adds:
 * </p>
 * <ul>
 * <li>Mana cost per item</li>
 * <li>Remaining mana after one item</li>
 * <li>Mana cost for full stack</li>
 * <li>Remaining mana after full stack</li>
 * </ul>
 *
 * <p>
 * The lines are color-coded: cyan (0x65FFFF) when the remaining mana is
 * positive, red (0xFF6565) otherwise.
 * </p>
 *
 * <p>
 * Also handles Creative Pools by displaying "Infinite" instead of actual
 * remaining mana.
 * </p>
 *
 * @see velrondevs.botania.client.gui.HUDHandler#renderPoolRecipeHUD
 */
@Mixin(HUDHandler.class)
public class MixinHUDHandler
{

    /**
     * Adds mana information to the Mana Pool recipe preview HUD.
     * 
     * <p>
     * Displays two lines of information:
     * </p>
     * <ol>
     * <li>Mana cost for one item → remaining after</li>
     * <li>Mana cost for full stack → remaining after</li>
     * </ol>
     * <p>
     * Each line is shown in cyan when the remaining mana is positive, red otherwise.
     * Creative Pools always show "Infinite" for remaining mana.
     * </p>
     *
     * @param gui                         The GUI graphics for rendering
     * @param tile                        The Mana Pool block entity
     * @param input                       The input item stack being crafted
     * @param alternateRecipeHudPosition  Whether to use an alternate HUD position
     * @param ci                          Callback info for the injection
     */
    @Inject(method = "renderPoolRecipeHUD(Lnet/minecraft/client/gui/GuiGraphics;Lvelrondevs/botania/common/block/block_entity/mana/ManaPoolBlockEntity;Lnet/minecraft/world/item/ItemStack;Z)V", at = @At("TAIL"), remap = false)
    private static void onRenderPoolRecipeHUD(GuiGraphics gui, ManaPoolBlockEntity tile, ItemStack input, boolean alternateRecipeHudPosition, CallbackInfo ci)
    {
        // The assert states that the pool is in a level, but it only fails when assertions are
        // enabled; otherwise the next line uses the level directly.
        assert tile.getLevel() != null;
        // The state of the block below the pool is part of the match, so the same input can match
        // a different recipe, or none, depending on what the pool stands on.
        ManaInfusionRecipe recipe = tile.getMatchingRecipe(input, tile.getLevel().getBlockState(tile.getBlockPos().below()));

        if (recipe == null) return;

        int offSetHeight = 23;
        Minecraft mc = Minecraft.getInstance();
        boolean shift = Screen.hasShiftDown();

        int singleItem = recipe.getManaToConsume();
        // Per-item cost times the held count; 1000 per item with 64 held gives 64000.
        int stackMana = singleItem * input.getCount();
        int manaLeft = tile.getCurrentMana() - recipe.getManaToConsume();
        // With 50000 in the pool and that recipe, one item leaves 49000 and the stack leaves
        // -14000, so the first line is cyan and the second red. Exactly 0 left is also red.
        int manaLeftStack = tile.getCurrentMana() - stackMana;

        // The remainder is recomputed inline so it can be formatted; creative pools get a fixed
        // word in its place.
        String manaBar = "Cost: " + RenderUtil.format(singleItem, shift) + " → " +
                (isCreativePool(tile) ? "Infinite " : RenderUtil.format(tile.getCurrentMana() - singleItem, shift));

        String manaBarStack = "Cost: " + RenderUtil.format(stackMana, shift) + " → " +
                (isCreativePool(tile) ? "Infinite " : RenderUtil.format(tile.getCurrentMana() - stackMana, shift));

        // Both lines start at the x that centers the single-item line, so the stack line is
        // left-aligned with it rather than centered on its own.
        int centerX = mc.getWindow().getGuiScaledWidth() / 2 - mc.font.width(manaBar) / 2;
        // The first line sits one line height plus 23 below the screen center; the second is one
        // line height plus 2 further down.
        int centerY = mc.getWindow().getGuiScaledHeight() / 2 + mc.font.lineHeight + offSetHeight;

        gui.drawString(mc.font, manaBar, centerX, centerY , manaLeft > 0 ? 0x65FFFF : 0xFF6565, true);
        gui.drawString(mc.font, manaBarStack, centerX, centerY + mc.font.lineHeight + 2, manaLeftStack > 0 ? 0x65FFFF : 0xFF6565, true);
    }

    /**
     * Checks if the Mana Pool is a Creative Pool.
     * 
     * <p>
     * Creative Pools have infinite mana and should display "Infinite"
     * for remaining mana values rather than actual calculations.
     * </p>
     *
     * @param pool The Mana Pool block entity to check
     * @return true if this is a Creative Pool, false otherwise
     */
    @Unique
    private static boolean isCreativePool(ManaPoolBlockEntity pool) {
        // The pool's own block state decides, so a pool with no level never counts as creative.
        return pool.getLevel() != null && pool.getLevel().getBlockState(pool.getBlockPos()).is(BotaniaBlocks.creativePool);
    }
}
