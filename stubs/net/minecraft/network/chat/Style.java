/* Stand-in of Minecraft's text style, not the real one: a colour only. */
package net.minecraft.network.chat;

public record Style(TextColor color) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(TextColor color) {
        return new Style(color);
    }
}
