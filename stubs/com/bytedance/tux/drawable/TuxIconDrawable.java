package com.bytedance.tux.drawable;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

/**
 * Stands for the maker's UI kit icon drawable (tux): a drawable that draws the icon resource that
 * it is made with, as the kit's icon view shows it.
 */
public class TuxIconDrawable extends DrawableWrapper {
    public final int iconRes;

    public TuxIconDrawable(Context context, int iconRes) {
        super(context.getDrawable(iconRes));
        this.iconRes = iconRes;
    }
}
