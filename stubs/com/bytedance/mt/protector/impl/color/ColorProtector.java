package com.bytedance.mt.protector.impl.color;

import android.graphics.Color;

/**
 * Stands for the maker's crash protector of color parsing: the framework's Color.parseColor.
 */
public final class ColorProtector {
    private ColorProtector() {
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
