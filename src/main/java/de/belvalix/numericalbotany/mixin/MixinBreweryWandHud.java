/*
 * Adds a mana progress box to the Botanical Brewery's wand HUD after the HUD's own drawing, placed
 * right of the screen center. It reads the shadowed brewery's current mana and the recipe mana
 * cost, formats both with the shift flag, and sizes the box to the width of the resulting text.
 */
package de.belvalix.numericalbotany.mixin;

import de.belvalix.numericalbotany.util.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velrondevs.botania.client.core.helper.RenderHelper;
import velrondevs.botania.common.block.block_entity.BreweryBlockEntity;

/**
 * Mixin for {@link BreweryBlockEntity.WandHud} to display mana progress while
 * brewing potions in the Botanical Brewery.
 *
 * <p>
 * Renders a mana bar showing the current mana level versus the total cost of
 * the brew recipe being processed.
 * </p>
 *
 * @see BreweryBlockEntity
 */
@Mixin(BreweryBlockEntity.WandHud.class)
public class MixinBreweryWandHud
{

    /** The Botanical Brewery being viewed. */
    @Shadow
    @Final
    private BreweryBlockEntity brewery;

    /**
     * Renders mana progress in the wand HUD.
     * 
     * <p>
     * Displays current mana versus required mana for the brewing recipe.
     * The shift key state is passed on to the number formatting.
     * </p>
     *
     * @param gui The GUI graphics for rendering
     * @param mc  The Minecraft instance
     * @param ci  Callback info for the injection
     */
    @Inject(method = "renderHUD(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/Minecraft;)V", at = @At("TAIL"), remap = false)
    private void onRenderHUD(GuiGraphics gui, Minecraft mc, CallbackInfo ci)
    {
        boolean shift = Screen.hasShiftDown();

        String manaBar = RenderUtil.format(brewery.getCurrentMana(), shift) + " / "
                + RenderUtil.format(brewery.getManaCost(), shift);

        // The text and the box share the same left x, 37 right of center, and the box's right edge
        // is that x plus the text width, so the box has no horizontal padding beyond the string.
        int manaBarX = mc.getWindow().getGuiScaledWidth() / 2 + 28 + 9;
        int manaBarY = mc.getWindow().getGuiScaledHeight() / 2 + mc.font.lineHeight - 12;

        int manaBoxX = mc.getWindow().getGuiScaledWidth() / 2 + 28 + 9;
        int manaBoxY = mc.getWindow().getGuiScaledHeight() / 2 - 12;

        int manaBoxRight = mc.getWindow().getGuiScaledWidth() / 2 + 28 + 9 + mc.font.width(manaBar);
        // With a 9-pixel line the box runs from height/2 - 6 to height/2 + 6, and the text starts
        // at height/2 - 3, ending flush with the bottom.
        int manaBoxBottom = mc.getWindow().getGuiScaledHeight() / 2 - 12 + mc.font.lineHeight * 2;

        // The top gets the same +6 offset the other wand HUD boxes in this code use.
        RenderHelper.renderHUDBox(gui, manaBoxX, manaBoxY + 6, manaBoxRight, manaBoxBottom);
        gui.drawString(mc.font, manaBar, manaBarX, manaBarY, 0x65FFFF, true);
    }
}
