/* Stand-in of Botania's brewery block entity, not the real one: its mana, the cost of what it brews, and its wand HUD. */
package velrondevs.botania.common.block.block_entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import velrondevs.botania.api.BotaniaAPIClient;

public class BreweryBlockEntity extends BlockEntity {
    public int mana;
    public int manaCost;

    public BreweryBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public int getCurrentMana() {
        return mana;
    }

    public int getManaCost() {
        return manaCost;
    }

    public static class WandHud {
        private final BreweryBlockEntity brewery;

        public WandHud(BreweryBlockEntity brewery) {
            this.brewery = brewery;
        }

        public void renderHUD(GuiGraphics gui, Minecraft mc) {
            String name = new ItemStack(brewery.getBlockState().getBlock()).getHoverName().getString();
            BotaniaAPIClient.instance().drawSimpleManaHUD(gui, 0x4444FF, brewery.getCurrentMana(), brewery.getManaCost(), name);
        }
    }
}
