package com.bytedance.android.live.design.view.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stands for the live design kit's icon view (a stub: the kit is not served): an image view.
 */
public class LiveIconView extends AppCompatImageView {
    public LiveIconView(Context context) {
        super(context);
    }

    public LiveIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the icon that the theme attribute iconAttr names; an unset attribute leaves it. */
    public void setIconAttr(int iconAttr) {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(iconAttr, value, true) && value.resourceId != 0) {
            setImageResource(value.resourceId);
        }
    }
}
