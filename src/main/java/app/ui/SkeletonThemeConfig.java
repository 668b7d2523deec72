/*
 * Reads the skeleton defaults from the current theme's style for attribute R.attr.y1, with no XML
 * attribute set, and keeps them as final fields.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkeletonThemeConfig {
    public static final int STABLE = 0;
    public final boolean loading;
    public final int pulsingColor;
    public final int radius;
    public final int placeholderColor;

    public SkeletonThemeConfig(Context context) {
        TypedArray array = context.obtainStyledAttributes(null, R$styleable.SkeletonBaseProps, R.attr.y1, 0);
        // Radius defaults to 0 pixels and loading to false when the style leaves them out.
        this.radius = array.getDimensionPixelSize(R$styleable.SkeletonBaseProps_tux_skeletonRadius, 0);
        TypedArrayChecks.checkAttributeDefined(array, R$styleable.SkeletonBaseProps_tux_skeletonPlaceholderColor);
        this.placeholderColor = array.getColor(R$styleable.SkeletonBaseProps_tux_skeletonPlaceholderColor, 0);
        // Pulsing colour falls back to the placeholder colour, so placeholderColor must be read
        // first; with no pulsing colour the pulse animates between two equal colours.
        this.pulsingColor = array.getColor(R$styleable.SkeletonBaseProps_tux_skeletonPulsingColor, this.placeholderColor);
        this.loading = array.getBoolean(R$styleable.SkeletonBaseProps_tux_skeletonLoading, false);
        array.recycle();
    }
}
