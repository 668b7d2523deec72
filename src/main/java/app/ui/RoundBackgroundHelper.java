/*
 * Builds a rounded-rectangle background in the theme color R.attr.bw, inset horizontally inside
 * the view, and pads the view to match. isTop and isBottom decide whether the top and bottom
 * corners are rounded and whether those ends get extra vertical padding.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Sets an inset background with optionally rounded top and bottom corners on a view.
 */
public final class RoundBackgroundHelper {

    public static final int DEFAULT_VALUE = 0;

    public static void setRoundedBackground(@NonNull View view, boolean isTop, boolean isBottom) {
        final int radiusDp = 8;
        int paddingVerticalDp = 6;

        // The same 8 dp is converted for the corner radius, the horizontal inset and the
        // horizontal padding.
        int cornerRadiusPx = DimensionUtils.toPx(DpConverter.toFloat(radiusDp));
        @ColorInt Integer bgColor = AttrColorResolver.resolveAttrColor(R.attr.bw, view.getContext());
        int paddingHorizontalPx = DimensionUtils.toPx(DpConverter.toFloat(radiusDp));
        int paddingTopPx = DimensionUtils.toPx(DpConverter.toFloat(paddingVerticalDp));

        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.defaultColor = bgColor;

        if (isTop) {
            builder.topLeftRadius = (float) cornerRadiusPx;
            builder.topRightRadius = (float) cornerRadiusPx;
        }

        if (isBottom) {
            builder.bottomRightRadius = (float) cornerRadiusPx;
            builder.bottomLeftRadius = (float) cornerRadiusPx;
        }

        GradientDrawable gradientDrawable = builder.build(view.getContext());
        Drawable layer = gradientDrawable;

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{layer});

        int layerInsetVertical = DEFAULT_VALUE;
        // Layer 0 is inset on the left and right only, so the painted shape is narrower than the
        // view while spanning its full height.
        layerDrawable.setLayerInset(0,
                paddingHorizontalPx, layerInsetVertical, paddingHorizontalPx, layerInsetVertical);

        view.setBackground(layerDrawable);

        // Vertical padding of 6 dp goes only on the rounded ends; a side that is not rounded gets
        // 0.
        if (paddingHorizontalPx > 0 && paddingTopPx > 0) {
            int top = isTop ? paddingTopPx : DEFAULT_VALUE;
            int bottom = isBottom ? paddingTopPx : DEFAULT_VALUE;
            RtlUtils.setRelativePadding(view, paddingHorizontalPx, top, paddingHorizontalPx, bottom, 16);
        }
    }
}
