/* Stand-in of Botania's mana spreader block entity, not the real one: its mana, lens slot, binding and wand HUD. */
package velrondevs.botania.common.block.block_entity.mana;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import velrondevs.botania.api.BotaniaAPIClient;

/**
 * Every spreader has a fixed capacity of 1000, unlike Botania, where capacity depends on the
 * spreader variant and the gaia spreader holds more.
 */
public class ManaSpreaderBlockEntity extends BlockEntity {
    public int mana;
    public BlockPos binding;
    private final SimpleContainer lensSlot = new SimpleContainer(1);

    public ManaSpreaderBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public int getCurrentMana() {
        return mana;
    }

    public int getMaxMana() {
        return 1000;
    }

    public SimpleContainer getItemHandler() {
        return lensSlot;
    }

    public BlockPos getBinding() {
        return binding;
    }

    public Level getManaReceiverLevel() {
        return level;
    }

    public static class WandHud {
        private final ManaSpreaderBlockEntity spreader;

        public WandHud(ManaSpreaderBlockEntity spreader) {
            this.spreader = spreader;
        }

        public void renderHUD(GuiGraphics gui, Minecraft mc) {
            String name = new ItemStack(spreader.getBlockState().getBlock()).getHoverName().getString();
            BotaniaAPIClient.instance().drawSimpleManaHUD(gui, 0x4444FF, spreader.getCurrentMana(), spreader.getMaxMana(), name);
        }
    }
}
