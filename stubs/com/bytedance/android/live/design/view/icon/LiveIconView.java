package com.bytedance.android.live.design.view.icon;

import android.content.Context;
import android.util.AttributeSet;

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
}
