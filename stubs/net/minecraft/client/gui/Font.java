/* Stand-in of Minecraft's font, not the real one: every glyph is 6 pixels wide. */
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
