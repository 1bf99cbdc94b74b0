/*
 * Builds tooltip lines for mana amounts. The labelled helpers format their numbers through format,
 * which picks a RenderUtil style by the shift flag, and append a literal component coloured with
 * the shared default colour unless a colour is given.
 */
package de.belvalix.numericalbotany.util;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;

public class ToolTipUtil {

    public static void addToolTip(List<Component> toolTip, String text) {
        // Uses the same colour constant as the HUD mana text drawn by the mixins.
        toolTip.add(Component.literal(text).withStyle(style -> style.withColor(TextColor.fromRgb(0x65FFFF))));
    }

    public static void addToolTip(List<Component> toolTip, String text, int color) {
        toolTip.add(Component.literal(text).withStyle(style -> style.withColor(TextColor.fromRgb(color))));
    }

    public static void addManaTooltip(List<Component> tooltip, int current, int max, boolean shift) {
        // Current 500 and max 1000 yield format(500) + " / " + format(1000) as a single line.
        String formatted = format(current, shift) + " / " + format(max, shift);
        addToolTip(tooltip, formatted);
    }

    public static void addCostTooltip(List<Component> tooltip, int cost, boolean shift) {
        addToolTip(tooltip, "Cost: " + format(cost, shift));
    }

    public static void addProvidesTooltip(List<Component> tooltip, int provides, boolean shift) {
        addToolTip(tooltip, "Provides: " + format(provides, shift));
    }

    public static void addHoldsTooltip(List<Component> tooltip, int holds, boolean shift) {
        addToolTip(tooltip, "Holds: " + format(holds, shift));

    }

    /**
     * Shift selects formatManaForgeStyleOnlyMilliBuckets; otherwise formatManaForgeStyle is used.
     */
    public static String format(int mana, boolean shift) {
        return shift ? RenderUtil.formatManaForgeStyleOnlyMilliBuckets(mana) : RenderUtil.formatManaForgeStyle(mana);
    }
}
