/* Stand-in of Minecraft's text component, not the real one: plain text with a style. */
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class Component {
    private final String text;
    private Style style = Style.EMPTY;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component withStyle(UnaryOperator<Style> styler) {
        style = styler.apply(style);
        return this;
    }

    public String getString() {
        return text;
    }

    public Style getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return text;
    }
}
