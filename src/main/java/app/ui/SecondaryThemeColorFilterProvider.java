/*
 * Builds a new color filter on each call. Its color blends from a start color to the primary theme
 * color by the input fraction, using the gamma-aware evaluator.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

import com.ss.android.ugc.tiktok.lite.R;

/** 按进度在两个主题色之间插值的 SRC_ATOP 滤镜。 */
public final class SecondaryThemeColorFilterProvider<T> implements ValueProvider10 {
    public final Context context;

    public SecondaryThemeColorFilterProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object provide(ValueInput input) {
        // A null input counts as fraction 0, which gives the start color.
        float f = input != null ? input.fraction : 0f;
        boolean isDarkMode = ThemeUtils.isDarkMode(context);
        // In light mode the start color is transparent, so fraction 0.5 gives roughly half the
        // primary color's alpha.
        int darkThemeColor = isDarkMode ? ViewHelper3.resolveThemeColor(R.attr.a0u) : Color.TRANSPARENT;
        int primaryThemeColor = ViewHelper3.resolveThemeColor(R.attr.zy);
        int lerpedColor = ((Integer) ArgbGammaEvaluator.INSTANCE.evaluate(f, darkThemeColor, primaryThemeColor)).intValue();
        return new SrcAtopColorFilter(lerpedColor);
    }
}
