package com.bytedance.tux.status.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stands for the maker's UI kit loading spinner (a stub: the kit is not served): an indeterminate
 * progress wheel. The kit draws an animated icon; here the icon resource is kept and the wheel
 * takes its colour.
 */
public class TuxSpinner extends ProgressBar {
    private int iconRes;

    public TuxSpinner(Context context) {
        this(context, null);
    }

    public TuxSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** As the files pass it: a default style and a mask of defaulted arguments (bit 2 drops attrs). */
    public TuxSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /** Sets the spinner's icon and its colour (0 keeps the theme's colour). */
    public void setSpinnerLoadingResource(int res, int color) {
        iconRes = res;
        if (color != 0) {
            setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    public void LIZJ(int res, int color) {
        setSpinnerLoadingResource(res, color);
    }

    public int getIconRes() {
        return iconRes;
    }
}
