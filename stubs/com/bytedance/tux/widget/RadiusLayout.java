package com.bytedance.tux.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands for the maker's UI kit layout with rounded corners (tux): a frame layout that holds its
 * children.
 */
public class RadiusLayout extends FrameLayout {
    public RadiusLayout(Context context) {
        super(context);
    }

    public RadiusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
