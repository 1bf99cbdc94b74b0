/*
 * Stand-in of Botania's bindable flower block entity, not the real one: its mana, its flower tick,
 * sync() sending its state to clients, and its wand HUD.
 */
package velrondevs.botania.api.block_entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import velrondevs.botania.api.BotaniaAPIClient;

/** @param <T> the kind of block entity the flower binds to */
public class BindableSpecialFlowerBlockEntity<T> extends BlockEntity {
    public int mana;
    public int maxMana;

    public BindableSpecialFlowerBlockEntity(BlockPos pos, BlockState state, int maxMana) {
        super(pos, state);
        this.maxMana = maxMana;
    }

    public int getMana() {
        return mana;
    }

    public int getMaxMana() {
        return maxMana;
    }

    public void tickFlower() {
    }

    @Override
    public void tick() {
        tickFlower();
    }

    public void sync() {
        level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
    }

    public static class BindableFlowerWandHud<F extends BindableSpecialFlowerBlockEntity<?>> {
        protected F flower;

        public BindableFlowerWandHud(F flower) {
            this.flower = flower;
        }

        public void renderHUD(GuiGraphics gui, Minecraft mc) {
            int half = (Math.max(102, mc.font.width(name())) + 4) / 2;
            renderHUD(gui, mc, half, half + 20, mc.font.lineHeight * 2);
        }

        public void renderHUD(GuiGraphics gui, Minecraft mc, int left, int right, int up) {
            BotaniaAPIClient.instance().drawSimpleManaHUD(gui, 0x4444FF, flower.getMana(), flower.getMaxMana(), name());
        }

        private String name() {
            return new ItemStack(flower.getBlockState().getBlock()).getHoverName().getString();
        }
    }
}
