/* Stand-in of Minecraft's GuiGraphics, not the real one: records what is drawn instead of rendering. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    /** What was drawn, in order: text with its position and colour, and filled boxes. */
    public final List<String> drawn = new ArrayList<>();

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(String.format("text \"%s\" at %d,%d #%06X", text, x, y, color));
        return x + font.width(text);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add(String.format("box %d,%d to %d,%d", minX, minY, maxX, maxY));
    }
}
