/* Stand-in of Botania's client API, not the real one: the simple mana HUD is a name and a bar. */
package velrondevs.botania.api;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class BotaniaAPIClient {
    private static final BotaniaAPIClient INSTANCE = new BotaniaAPIClient();

    public static BotaniaAPIClient instance() {
        return INSTANCE;
    }

    public void drawSimpleManaHUD(GuiGraphics gui, int color, int mana, int maxMana, String name) {
        Minecraft mc = Minecraft.getInstance();
        int x = mc.getWindow().getGuiScaledWidth() / 2;
        int y = mc.getWindow().getGuiScaledHeight() / 2 + 10;
        gui.drawString(mc.font, name, x - mc.font.width(name) / 2, y, color, true);
        gui.fill(x - 51, y + 10, x - 51 + (int) (102L * mana / Math.max(1, maxMana)), y + 15, color);
    }
}
