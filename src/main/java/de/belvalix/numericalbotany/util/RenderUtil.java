/*
 * Formats integer mana amounts for display, either abbreviated with K/M or in bucket units, where
 * magnitudes under 1000 stay in mB and larger ones become B.
 */
package de.belvalix.numericalbotany.util;

public class RenderUtil {

    public static String formatMana(int mana) {
        // Thresholds are checked largest first; 1500 gives "1.5K", and 999999 rounds to "1000.0K".
        if (mana >= 1_000_000) return String.format("%.1fM", mana / 1_000_000.0);
        if (mana >= 1_000) return String.format("%.1fK", mana / 1_000.0);
        return Integer.toString(mana);
    }

    public static String formatManaForgeStyle(int millibuckets) {
        if (Math.abs(millibuckets) < 1000) {
            return millibuckets + " mB";
        } else {
            double buckets = millibuckets / 1000.0;
            double absBuckets = Math.abs(buckets);
            // The sign is split off so the whole-number test uses the magnitude: -3000 gives "-3
            // B", while 1049 gives "1.0 B".
            String sign = millibuckets < 0 ? "-" : "";
            if (absBuckets == (int) absBuckets) {
                return String.format("%s%d B", sign, (int) absBuckets);
            } else {
                return String.format("%s%.1f B", sign, absBuckets);
            }
        }
    }

    public static String formatManaForgeStyleOnlyMilliBuckets(int millibuckets) {
        return millibuckets + " mB";
    }

    public static String format(int millibuckets, boolean onlyMillibuckets) {
        return onlyMillibuckets
                ? formatManaForgeStyleOnlyMilliBuckets(millibuckets)
                : formatManaForgeStyle(millibuckets);
    }

}
