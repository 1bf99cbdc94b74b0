/*
 * Stand-in of Botania's HUD handler, not the real one. Its layer draws, for the block under the
 * crosshair: the wand HUD of its block entity when a wand is held, the pool recipe preview when a
 * pool is looked at with an item that a mana infusion recipe takes, and the runic altar HUD.
 */
package velrondevs.botania.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;

import velrondevs.botania.api.block_entity.BindableSpecialFlowerBlockEntity;
import velrondevs.botania.common.block.block_entity.BreweryBlockEntity;
import velrondevs.botania.common.block.block_entity.RunicAltarBlockEntity;
import velrondevs.botania.common.block.block_entity.mana.ManaPoolBlockEntity;
import velrondevs.botania.common.block.block_entity.mana.ManaSpreaderBlockEntity;
import velrondevs.botania.registry.BotaniaItems;

public class HUDHandler {
    public static void onDrawScreenPost(GuiGraphics gui) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null || !(mc.hitResult instanceof BlockHitResult hit))
            return;
        BlockEntity blockEntity = mc.level.getBlockEntity(hit.getBlockPos());
        ItemStack held = mc.player.getMainHandItem();
        if (held.is(BotaniaItems.twigWand) || held.is(BotaniaItems.dreamwoodWand)) {
            if (blockEntity instanceof ManaPoolBlockEntity pool)
                new ManaPoolBlockEntity.WandHud(pool).renderHUD(gui, mc);
            else if (blockEntity instanceof ManaSpreaderBlockEntity spreader)
                new ManaSpreaderBlockEntity.WandHud(spreader).renderHUD(gui, mc);
            else if (blockEntity instanceof BreweryBlockEntity brewery)
                new BreweryBlockEntity.WandHud(brewery).renderHUD(gui, mc);
            else if (blockEntity instanceof BindableSpecialFlowerBlockEntity<?> flower)
                new BindableSpecialFlowerBlockEntity.BindableFlowerWandHud<>(flower).renderHUD(gui, mc);
        } else if (blockEntity instanceof ManaPoolBlockEntity pool
                && pool.getMatchingRecipe(held, mc.level.getBlockState(pool.getBlockPos().below())) != null) {
            renderPoolRecipeHUD(gui, pool, held, false);
        }
        if (blockEntity instanceof RunicAltarBlockEntity altar)
            RunicAltarBlockEntity.Hud.render(altar, gui, mc);
    }

    /** Shows the item an infusion in the pool would make; the stand-in draws nothing of its own. */
    public static void renderPoolRecipeHUD(GuiGraphics gui, ManaPoolBlockEntity tile, ItemStack input, boolean alternateRecipeHudPosition) {
    }
}
