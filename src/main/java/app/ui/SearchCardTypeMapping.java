/*
 * Lookup table that assigns switch case numbers 1 to 4 to the VIDEO, LIVE, PHOTO and AD_PHOTO grid
 * card styles by ordinal.
 */
package app.ui;

public final class SearchCardTypeMapping {
    // Maps GridCardStyle ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$GridCardStyle;

    static {
        // The array is sized by the enum's runtime value count, so any style without an entry
        // below keeps slot 0 and matches no case.
        int[] mapping = new int[GridCardStyle.values().length];
        try {
            mapping[GridCardStyle.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[GridCardStyle.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[GridCardStyle.PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[GridCardStyle.AD_PHOTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GridCardStyle = mapping;
    }
}
