/*
 * FrameLayout that stays empty at runtime; only in the layout editor does it add a sample
 * ModeAwareTitleMessageItem view with fixed title and message text.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class SheetPreviewView extends FrameLayout {
    public SheetPreviewView(Context context, AttributeSet attrs) {
        // Passes R.attr.x3 as the default style attribute.
        super(context, attrs, R.attr.x3);
        if (isInEditMode()) {
            ModeAwareTitleMessageItem item = new ModeAwareTitleMessageItem(context);
            item.title = "I'm a title.";
            item.message = "I'm some message";
            addView(item.createView());
        }
    }
}
