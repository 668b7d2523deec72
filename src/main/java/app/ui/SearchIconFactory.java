/*
 * Builds a 10dp magnifying-glass icon drawable tinted by attribute a0x, with its bounds already
 * set to that size.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchIconFactory {
    public static final TuxIconDrawable createSearchIcon(Context context) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_magnifying_glass_fill;
        Integer iconSize = Integer.valueOf(10);
        iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(iconSize));
        iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(iconSize));
        iconDrawableBuilder.tintColor = ThemeAttrResolver2.resolveAttr(R.attr.a0x, context);
        TuxIconDrawable iconDrawable = iconDrawableBuilder.build(context);
        // Bounds are set here because a drawable with empty bounds draws nothing until a caller
        // sizes it.
        iconDrawable.setBounds(0, 0, iconDrawableBuilder.width, iconDrawableBuilder.height);
        return iconDrawable;
    }
}
