/*
 * Appends a mana readout, and with shift extra burn rows, to the wand HUD of every bindable
 * flower, running at the tail of the HUD's own render. It reads the shadowed flower and lays out a
 * box centered horizontally below the crosshair. It then draws rows top to bottom, moving one
 * shared y cursor down per row. Fluid generators expose their start burn time through
 * FluidGeneratorAccessor; endoflames only report the time left. The box height is worked out from
 * the row count before any text is drawn, so the row conditions and the height formula must stay
 * in step.
 */
package de.belvalix.numericalbotany.mixin;

import de.belvalix.numericalbotany.util.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velrondevs.botania.api.block_entity.BindableSpecialFlowerBlockEntity;
import velrondevs.botania.client.core.helper.RenderHelper;
import velrondevs.botania.common.block.flower.generating.EndoflameBlockEntity;
import velrondevs.botania.common.block.flower.generating.FluidGeneratorBlockEntity;

/**
 * Mixin for {@link BindableSpecialFlowerBlockEntity.BindableFlowerWandHud} to
 * add a mana display to the Wand HUD of bindable flowers.
 *
 * <p>
 * This mixin injects into the wand HUD rendering to draw the flower's current
 * mana level, plus burn time and cooldown for
 * {@link FluidGeneratorBlockEntity} and {@link EndoflameBlockEntity}.
 * </p>
 *
 * <p>
 * The display adapts based on shift key state:
 * </p>
 * <ul>
 * <li><strong>Without shift:</strong> Shows only the mana bar</li>
 * <li><strong>With shift on fluid/endo flowers:</strong> Shows mana bar plus
 * burn time and/or cooldown if active</li>
 * </ul>
 *
 * @param <F> The type of flower block entity this HUD is for
 * @see FluidGeneratorAccessor
 */
@Mixin(BindableSpecialFlowerBlockEntity.BindableFlowerWandHud.class)
public class MixinBindableSpecialFlowerBlockEntityWandHud<F extends BindableSpecialFlowerBlockEntity<?>>
{

    /**
     * Filled by Mixin with the target HUD's flower field, so each HUD instance reads the one
     * flower it was built for.
     */
    @Shadow
    protected F flower;

    /**
     * Renders mana information in the wand HUD for bindable flowers.
     * 
     * <p>
     * For Fluid Generators and Endoflames, when holding shift,
     * additional burn time and cooldown information is displayed below the mana
     * bar.
     * The HUD box is resized to accommodate all displayed lines.
     * </p>
     *
     * @param gui   The GUI graphics for rendering
     * @param mc    The Minecraft instance
     * @param left  The minimum left extent of the HUD box
     * @param right The minimum right extent of the HUD box
     * @param up    The third HUD layout value of the original method
     * @param ci    Callback info for the injection
     */
    @Inject(method = "renderHUD(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/Minecraft;III)V", at = @At("TAIL"), remap = false)
    public void renderHUD(GuiGraphics gui, Minecraft mc, int left, int right, int up, CallbackInfo ci)
    {
        // A fresh stack of the flower's block is made only to get its display name, whose width
        // sets the box width.
        ItemStack flowerStack = new ItemStack(flower.getBlockState().getBlock());
        boolean shift = Screen.hasShiftDown();
        String name = flowerStack.getHoverName().getString();

        String manaBar = RenderUtil.format(flower.getMana(), shift) + " / "
                + RenderUtil.format(flower.getMaxMana(), shift);
        // Half the text width minus 10 shifts the text 10 right of center, matching the box, which
        // reaches 20 further right than left. A 60-wide string spans centerX - 20 to centerX + 40,
        // centered on centerX + 10, as the box is when left and right do not widen it.
        int manaBarWidth = mc.font.width(manaBar) / 2 - 10;

        // Position calculations for new lines
        int currentY = mc.getWindow().getGuiScaledHeight() / 2 + mc.font.lineHeight + 27;
        int centerX = mc.getWindow().getGuiScaledWidth() / 2;
        // currentY starts one line height below this centerY, so the mana row sits inside the box,
        // whose top is centerY + 6.
        int centerY = mc.getWindow().getGuiScaledHeight() / 2 + 27;

        int slotOffset = 20;
        // Box width is the larger of the name width and 102, plus 4; a 120-wide name gives 124 and
        // a guiOffset of 62.
        int boxWidth = Math.max(102, mc.font.width(name)) + 4;
        int guiOffset = boxWidth / 2;
        int lineGap = 2;

        int guiWidthLeft = guiOffset;
        int guiWidthRight = guiOffset + slotOffset;
        // Taking the larger of each side and the values passed into renderHUD keeps the box from
        // being narrower than the original layout's extents.
        guiWidthLeft = Math.max(guiWidthLeft, left);
        guiWidthRight = Math.max(guiWidthRight, right);

        // Additional info for fluid-based flowers
        boolean shouldShowExtra = shift && (flower instanceof FluidGeneratorBlockEntity
                || flower instanceof EndoflameBlockEntity);

        int cooldown = 0;
        if (flower instanceof FluidGeneratorBlockEntity fluidFlower)
        {
            cooldown = fluidFlower.getCooldown();
        }

        // Cooldown is only read from fluid generators, so endoflames never get a cooldown row.
        boolean showCooldown = shouldShowExtra && cooldown > 0;
        int extraLines = (shouldShowExtra ? 1 : 0) + (showCooldown ? 1 : 0);
        // Height grows by one line plus the gap per extra row. With a 9-pixel line, shift on a
        // cooling fluid generator gives 2 extra rows and a bottom at centerY + 18 + 22 = centerY +
        // 40.
        int boxBelow = centerY + mc.font.lineHeight * 2 + extraLines * (mc.font.lineHeight + lineGap);

        // Render box with adjusted height
        RenderHelper.renderHUDBox(gui, centerX - guiWidthLeft, centerY + 6, centerX + guiWidthRight, boxBelow);

        // Mana bar
        gui.drawString(mc.font, manaBar, centerX - manaBarWidth, currentY, 0x65FFFF, true);

        // The cursor advances after each drawn row, so later rows stack in the order burn time,
        // then cooldown.
        currentY += mc.font.lineHeight + lineGap;

        // Burn time
        if (shouldShowExtra)
        {
            String burnTimeBar;

            if (flower instanceof FluidGeneratorBlockEntity fluidFlower)
            {
                // startBurnTime is read through the accessor interface, and the row shows the
                // remaining ticks against that start value.
                int startBurnTime = ((FluidGeneratorAccessor) fluidFlower).numericalBotany$getStartBurnTime();
                int burnTimeLeft = fluidFlower.getBurnTimeLeft();
                burnTimeBar = "Burn time: " + burnTimeLeft + " / " + startBurnTime + " ticks";
            }
            else if (flower instanceof EndoflameBlockEntity endoFlower)
            {
                int burnTimeLeft = endoFlower.getBurnTimeLeft();
                // No start value is read for endoflames, so only the remaining ticks are shown.
                burnTimeBar = "Burn time: " + burnTimeLeft + " ticks";
            }
            else
            {
                return;
            }

            int burnTimeBarWidth = mc.font.width(burnTimeBar) / 2 - 10;
            gui.drawString(mc.font, burnTimeBar, centerX - burnTimeBarWidth, currentY, 0x65FFFF, true);

            // Next row render
            currentY += mc.font.lineHeight + lineGap;
        }

        // Cooldown
        if (showCooldown)
        {
            // Reuses the cooldown read before the box was sized, so the drawn row matches the
            // height reserved for it.
            String cooldownBar = "Cooldown: " + cooldown + " ticks";
            int cooldownBarWidth = mc.font.width(cooldownBar) / 2 - 10;
            gui.drawString(mc.font, cooldownBar, centerX - cooldownBarWidth, currentY, 0x65FFFF, true);
        }
    }
}
