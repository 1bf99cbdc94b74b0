/* Stand-in of Minecraft's text colour, not the real one. */
package net.minecraft.network.chat;

public record TextColor(int value) {
    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb);
    }
}
