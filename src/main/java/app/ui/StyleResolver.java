/*
 * Chooses theme attributes and pixel sizes from a style type integer that getStyleType reads from
 * styleLazy. resolveThemeAttr and getScaledSize both branch on that value.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class StyleResolver {
    public static final DeferredValue2 styleLazy = LazyFactory2.create(ArrayLookup.get$arr$(139));

    public static int resolveThemeAttr(Context context) {
        // Type 1 picks attribute zb and any other type picks za; a missing value throws
        // IllegalArgumentException instead of falling back.
        Integer value = ThemeAttrResolver2.resolve(getStyleType() == 1 ? R.attr.zb : R.attr.za, context);
        if (value != null) {
            return value.intValue();
        }
        "Required value was null.".toString();
        throw new IllegalArgumentException("Required value was null.");
    }

    public static int getScaledSize() {
        int styleType = getStyleType();
        // Half a dp is used for types 0 and 3 and any type not listed here.
        Double defaultScale = 0.5;
        if (styleType != 0) {
            if (styleType == 1) {
                // Type 1 uses 1.5 dp and type 2 uses 0.7 dp, rounded to whole pixels; e.g. 1.5 dp
                // is 3 px on a 2x-density screen.
                return DimensionUtils2.roundToInt(DpConverter2.dpToPx(1.5));
            }
            if (styleType == 2) {
                return DimensionUtils2.roundToInt(DpConverter2.dpToPx(0.7));
            }
            if (styleType != 3) {
                return DimensionUtils2.roundToInt(DpConverter2.dpToPx(defaultScale));
            }
        }
        return DimensionUtils2.roundToInt(DpConverter2.dpToPx(defaultScale));
    }

    public static int getStyleType() {
        return ((Number) styleLazy.getValue()).intValue();
    }
}
