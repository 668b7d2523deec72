/*
 * Fills a table indexed by SizeType ordinal that maps TYPE_NORMAL to 1 and TYPE_LARGE to 2, while
 * other size types read 0.
 */
package app.ui;

public final class SizeTypeMapping {
    public static final int[] sizeTypeMap;

    static {
        int[] sizeTypes = new int[SizeType.values().length];
        try {
            sizeTypes[SizeType.TYPE_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sizeTypes[SizeType.TYPE_LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        sizeTypeMap = sizeTypes;
    }
}
