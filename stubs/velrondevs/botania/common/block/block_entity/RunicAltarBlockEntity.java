/* Stand-in of Botania's runic altar block entity, not the real one: its items, its mana and its HUD. */
package velrondevs.botania.common.block.block_entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RunicAltarBlockEntity extends BlockEntity {
    public int mana;
    public int manaToGet;
    private final SimpleContainer items = new SimpleContainer(16);

    public RunicAltarBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public SimpleContainer getItemHandler() {
        return items;
    }

    public int getCurrentMana() {
        return mana;
    }

    public static class Hud {
        /** Draws the altar's items around the crosshair; the stand-in draws nothing of its own. */
        public static void render(RunicAltarBlockEntity altar, GuiGraphics gui, Minecraft mc) {
        }
    }
}
