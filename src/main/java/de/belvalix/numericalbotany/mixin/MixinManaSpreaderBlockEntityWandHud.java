/*
 * Appends a mana readout to the mana spreader's wand HUD. After the original renderHUD finishes,
 * it checks the spreader's lens slot and its bound receiver to decide how far down to place a box,
 * then draws the current and maximum mana as text inside that box. Holding shift switches both
 * numbers to the shift style of RenderUtil.format.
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
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velrondevs.botania.client.core.helper.RenderHelper;
import velrondevs.botania.common.block.block_entity.mana.ManaSpreaderBlockEntity;

@Mixin(ManaSpreaderBlockEntity.WandHud.class)
public class MixinManaSpreaderBlockEntityWandHud {


    @Shadow
    @Final
    private ManaSpreaderBlockEntity spreader;

    @Inject(method = "renderHUD(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/Minecraft;)V", at = @At("TAIL"), cancellable = true,
            remap = false)
    private void onRenderHUD(GuiGraphics gui, Minecraft mc, CallbackInfo ci) {
        ItemStack spreaderStack = new ItemStack(spreader.getBlockState().getBlock());
        ItemStack lensStack = spreader.getItemHandler().getItem(0);
        // With no binding the receiver counts as empty, so only the lens can push the box down.
        ItemStack receiverStack = spreader.getBinding() == null ? ItemStack.EMPTY : new ItemStack(spreader.getManaReceiverLevel().getBlockState(spreader.getBinding()).getBlock());

        boolean shift = Screen.hasShiftDown();
        String name = spreaderStack.getHoverName().getString();
        String manaBar = RenderUtil.format(spreader.getCurrentMana(), shift) + " / " + RenderUtil.format(spreader.getMaxMana(), shift);

        int offSetHeight = 27;
        // Each stack present adds 18 pixels: lens and receiver together give 36, neither gives 0,
        // and exactly one gives 18.
        int additionalHeight = !lensStack.isEmpty() && !receiverStack.isEmpty() ? 36 : lensStack.isEmpty() && receiverStack.isEmpty() ? 0 : 18;

        int centerX = mc.getWindow().getGuiScaledWidth() / 2 - mc.font.width(manaBar) / 2;
        int centerY = mc.getWindow().getGuiScaledHeight() / 2 + mc.font.lineHeight + offSetHeight + additionalHeight;

        int centerXBox = mc.getWindow().getGuiScaledWidth() / 2;
        int centerYBox = mc.getWindow().getGuiScaledHeight() / 2 + offSetHeight + additionalHeight;

        // The box is at least 102 pixels wide plus 4 of padding; a name 120 pixels wide gives 124,
        // spanning from the centre minus 62 to the centre plus 62.
        int width = Math.max(102, mc.font.width(name)) + 4;

        int boxLeft = centerXBox - width / 2,
                boxRight = centerXBox + width / 2;
        // The box is drawn before the text so the mana string stays on top of it.
        RenderHelper.renderHUDBox(gui, boxLeft, centerYBox + 6, boxRight, centerYBox + mc.font.lineHeight * 2);
        gui.drawString(mc.font, manaBar, centerX, centerY, 0x65FFFF, true);
        ci.cancel();
    }


}
