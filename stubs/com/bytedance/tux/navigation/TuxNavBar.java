package com.bytedance.tux.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands for the Tux UI kit's navigation bar (the maker's UI kit, not served): the bar at the top
 * of a page that holds its title and actions. Its title and action setters come with the files
 * that call them.
 */
public class TuxNavBar extends FrameLayout {
    public TuxNavBar(Context context) {
        super(context);
    }

    public TuxNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuxNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
