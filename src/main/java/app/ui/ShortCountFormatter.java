/*
 * Formats counts as short text. It also holds the static link-mic callback and data channel that
 * MultiCoHostIconHelper reads when progress changes.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Locale;

public final class ShortCountFormatter {
    private static final int MILLION = 1_000_000;
    private static final int THOUSAND = 1_000;
    /**
     * Divisor that turns a count into tenths of a million.
     */
    private static final double H = 1.0E5;
    /**
     * Divisor that turns a count into tenths of a thousand.
     */
    private static final double HODE = 100;

    public static LinkMicCallback linkMicCallback;
    public static DataChannel channel;
    public static final MultiCoHostIconHelper ICON_HELPER = MultiCoHostIconHelper.INSTANCE;

    // Counts above 1000 are shortened to one decimal place, rounded down, with a K or M suffix.
    public static String formatCount(long count) {
        // Values up to and including 1000, and all negatives, are returned unchanged, so 1000
        // prints as "1000".
        if (count <= THOUSAND) {
            return String.valueOf(count);
        }
        boolean isMillion = count >= MILLION;
        Object[] formatArgs;
        String pattern;
        double value;
        if (!isMillion) {
            // Example: 1,234 / 100 = 12.34, floored to 12, then divided by 10 gives "1.2K";
            // 999,999 gives "999.9K", not "1.0M".
            value = Math.floor((double) count / HODE) / 10.0D;
            pattern = "%.1fK";
            formatArgs = new Object[]{Double.valueOf(value)};
        } else {
            // Example: 2,560,000 / 100,000 = 25.6, floored to 25, then divided by 10 gives "2.5M".
            value = Math.floor((double) count / H) / 10.0D;
            pattern = "%.1fM";
            formatArgs = new Object[]{Double.valueOf(value)};
        }
        return CommonUtils.format(Locale.US, pattern, formatArgs);
    }

    public static String withPlusSuffix(String value, boolean isStrongBuff) {
        // Appends a plus sign only when the flag is set, so "1.2K" becomes "1.2K+".
        return isStrongBuff ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(value).append('+')) : value;
    }
}
