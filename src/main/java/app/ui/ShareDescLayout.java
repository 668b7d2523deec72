/*
 * Row layout that inflates its content into itself, applies 16 dp horizontal and 14 dp vertical
 * padding, centers its children vertically and keeps the description text and icon views.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareDescLayout extends RelativeLayout {
    public final TuxTextView descView;
    public final TuxIconView iconView;

    public ShareDescLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.b8i, this);
        
        // Converted from dp each time a view is built, so the padding follows screen density.
        int horizontalPadding = (int) ViewVisibility4.dpToPx(16.0f, getContext());
        int verticalPadding = (int) ViewVisibility4.dpToPx(14.0f, getContext());
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // 16 is Gravity.CENTER_VERTICAL.
        setGravity(16);
        
        descView = (TuxTextView) findViewById(R.id.desc);
        findViewById(R.id.ksz);
        iconView = (TuxIconView) findViewById(R.id.ji4);
    }
}
