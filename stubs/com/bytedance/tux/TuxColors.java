package com.bytedance.tux;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Resolves a color that the tux views are given as a theme attribute or a color resource. */
public final class TuxColors {
    private TuxColors() {
    }

    public static int resolve(Context context, int attrOrColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrOrColorRes, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
        }
        return ContextCompat.getColor(context, attrOrColorRes);
    }
}
