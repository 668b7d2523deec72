/*
 * ImageTextCell variant whose text view is a centred, wrap-content ToolsTextView coloured from a
 * theme attribute, and whose constructor passes its own arguments into the long superclass
 * parameter list, with fixed values for all other slots.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerTextButtonItem extends ImageTextCell {
    @Override
    public final View createTextView(Context context) {
        // -2 for both dimensions is LayoutParams.WRAP_CONTENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        ToolsTextView toolsTextView = new ToolsTextView(context, null);
        ViewHelper.setupView(toolsTextView);
        toolsTextView.setLayoutParams(layoutParams);
        // 17 is Gravity.CENTER, centring the text both ways.
        toolsTextView.setGravity(17);
        toolsTextView.setTextColor(ThemeUtils.getColor(R.attr.a0r, context));
        return toolsTextView;
    }

    /**
     * isSecondTab, textSize, padAsTop, padAsBottom, isFirst and isLast are placed into specific
     * superclass slots; every other argument is fixed.
     */
    public StickerTextButtonItem(Context context, boolean isSecondTab, int textSize, int padAsTop, int padAsBottom, boolean isFirst, boolean isLast) {
        super(context, isSecondTab, 0, textSize, padAsTop, 0, 0, padAsBottom, isFirst, 0, 0, 4, 4, 0, 0, R.color.cs, true, isLast, 2, R.color.cs, R.color.c7, 2,
                0, false, false, false, 0, 0, false, false, false, 0, -4168096, 15);
    }
}
