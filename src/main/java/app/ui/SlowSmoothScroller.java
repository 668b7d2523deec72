/*
 * _0eaB subclass with the same center offset as its siblings and a density term of 500 /
 * densityDpi, the largest of the three constants.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import X._0eaB;

public final class SlowSmoothScroller extends _0eaB {
    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int LJIIIIZZ(int i, int i2, int i3, int i4, int i5) {
        return (i3 + ((i4 - i3) / 2)) - (i + ((i2 - i) / 2));
    }

    @Override
    public final float LJIIJJI(DisplayMetrics displayMetrics) {
        // At 320 dpi this gives 500 / 320 = 1.5625.
        return 500f / displayMetrics.densityDpi;
    }
}
