/*
 * Adds a mana progress line to the runic altar HUD. After the original render, it asks the level's
 * recipe manager for a rune recipe that matches the altar's current items. Only if one matches
 * does it draw current mana over manaToGet, centred horizontally, 27 pixels plus one text line
 * below the screen centre.
 */
package de.belvalix.numericalbotany.mixin;

import de.belvalix.numericalbotany.util.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import velrondevs.botania.api.recipe.ContainerRecipeInput;
import velrondevs.botania.common.block.block_entity.RunicAltarBlockEntity;
import velrondevs.botania.registry.BotaniaRecipeTypes;

@Mixin(RunicAltarBlockEntity.Hud.class)
public class MixinRunicAlterBlockEntityHud {

    @Inject(method = "render(Lvelrondevs/botania/common/block/block_entity/RunicAltarBlockEntity;Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/Minecraft;)V", at = @At("TAIL"), remap = false,
            cancellable = true)
    private static void render(RunicAltarBlockEntity altar, GuiGraphics gui, Minecraft mc, CallbackInfo ci) {
        // The level must be set, because both the recipe manager and the recipe lookup come from
        // it.
        assert altar.getLevel() != null;
        boolean shift = Screen.hasShiftDown();

        // With no matching recipe the Optional is empty and nothing extra is drawn.
        altar.getLevel().getRecipeManager()
                    .getRecipeFor(BotaniaRecipeTypes.RUNE_TYPE, new ContainerRecipeInput(altar.getItemHandler()), altar.getLevel())
                    .ifPresent(recipe -> {
                        int offSetHeight = 27;
                        String manaBar = RenderUtil.format(altar.getCurrentMana(), shift) + " / " + RenderUtil.format(altar.manaToGet, shift);


                        // Subtracting half the string width centres it; a 60-pixel string on a
                        // 400-wide screen starts at x 170.
                        int centerX = mc.getWindow().getGuiScaledWidth() / 2 - mc.font.width(manaBar) / 2;
                        int centerY = mc.getWindow().getGuiScaledHeight() / 2 + mc.font.lineHeight + offSetHeight;
                        gui.drawString(mc.font, manaBar, centerX, centerY, 0x65FFFF, true);
                    });
    }

}
