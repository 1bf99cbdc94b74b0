/* Stand-in of Botania's RenderHelper, not the real one: a HUD box is one filled box. */
package velrondevs.botania.client.core.helper;

import net.minecraft.client.gui.GuiGraphics;

public class RenderHelper {
    public static void renderHUDBox(GuiGraphics gui, int minX, int minY, int maxX, int maxY) {
        gui.fill(minX, minY, maxX, maxY, 0x44000000);
    }
}
