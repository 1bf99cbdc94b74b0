/*
 * Adds a box to a Mana Pool's wand HUD, after the HUD's own drawing, showing the pool's mana as
 * formatted current over maximum, or the word Infinite for a creative pool. The shadowed pool
 * supplies the numbers, and its block supplies a name used only to size the box. Box and text sit
 * 45 pixels below the screen center.
 */
package de.belvalix.numericalbotany.mixin;

import de.belvalix.numericalbotany.util.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velrondevs.botania.client.core.helper.RenderHelper;
import velrondevs.botania.common.block.block_entity.mana.ManaPoolBlockEntity;
import velrondevs.botania.registry.BotaniaBlocks;

/**
 * Mixin for {@link ManaPoolBlockEntity.WandHud} to display numeric mana
 * information when viewing a Mana Pool with a Botania wand.
 *
 * <p>
 * This mixin adds a box showing the current and maximum mana of the pool
 * as formatted numbers.
 * </p>
 *
 * <p>
 * The number format depends on the shift key state.
 * </p>
 *
 * <p>
 * Also handles Creative Pools which display "Infinite" instead of actual
 * values.
 * </p>
 *
 * @see ManaPoolBlockEntity.WandHud
 */
@Mixin(ManaPoolBlockEntity.WandHud.class)
public class MixinManaPoolBlockEntityWandHud
{

    /** The Mana Pool being viewed through the wand HUD. */
    @Shadow
    @Final
    private ManaPoolBlockEntity pool;

    /**
     * Renders numeric mana information in the wand HUD.
     * 
     * <p>
     * Displays current mana / max mana as formatted numbers.
     * Creative Pools show "Infinite" instead of actual values.
     * </p>
     *
     * @param gui The GUI graphics for rendering
     * @param mc  The Minecraft instance
     * @param ci  Callback info for the injection
     */
    @Inject(method = "renderHUD(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/Minecraft;)V", at = @At("TAIL"), remap = false)
    private void onRenderHUD(GuiGraphics gui, Minecraft mc, CallbackInfo ci)
    {
        // The stack exists only to read the block's display name for the box width.
        ItemStack poolStack = new ItemStack(pool.getBlockState().getBlock());
        boolean shift = Screen.hasShiftDown();

        String name = poolStack.getHoverName().getString();

        // A creative pool shows no numbers at all, so its current and maximum mana are never
        // formatted.
        String manaBar = isCreativePool(pool)
                ? "Infinite"
                : RenderUtil.format(pool.getCurrentMana(), shift) + " / "
                + RenderUtil.format(pool.getMaxMana(), shift);

        // The text is centered on its own width, independent of the box width computed below.
        int left = mc.getWindow().getGuiScaledWidth() / 2 - mc.font.width(manaBar) / 2;
        int up = mc.getWindow().getGuiScaledHeight() / 2 + mc.font.lineHeight + 27 + 18;
        int low_center_x = mc.getWindow().getGuiScaledWidth() / 2;
        int low_center_y = mc.getWindow().getGuiScaledHeight() / 2 + 27 + 18;

        // Same width rule as the flower HUD: the larger of 102 and the name width, plus 4, split
        // evenly about the center. A 110-wide name gives a box from center - 57 to center + 57.
        int boxWidth = Math.max(102, mc.font.width(name)) + 4;
        int left_x = low_center_x - boxWidth / 2;
        int right_x = low_center_x + boxWidth / 2;

        // With a 9-pixel line the box spans height/2 + 51 to height/2 + 63 and the text starts at
        // height/2 + 54, so the row ends flush with the box bottom.
        RenderHelper.renderHUDBox(gui, left_x, low_center_y + 6, right_x, low_center_y + mc.font.lineHeight * 2);
        gui.drawString(mc.font, manaBar, left, up, 0x65FFFF, true);
    }

    /**
     * Checks if the Mana Pool is a Creative Pool.
     * 
     * <p>
     * Creative Pools have infinite mana and should display "Infinite"
     * instead of actual mana values.
     * </p>
     *
     * @param pool The Mana Pool block entity to check
     * @return true if this is a Creative Pool, false otherwise
     */
    @Unique
    private static boolean isCreativePool(ManaPoolBlockEntity pool) {
        // Same check as in the recipe HUD mixin: the block state at the pool's position decides,
        // and a pool with no level is never creative.
        return pool.getLevel() != null && pool.getLevel().getBlockState(pool.getBlockPos()).is(BotaniaBlocks.creativePool);
    }
}
