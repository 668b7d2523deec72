/*
 * Builds a text-only selling point row in its constructor, with no image view. It inflates the
 * layout, sets the struct's text, and applies height, font, colour, background and padding from a
 * LabelStyle5.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.search.label.bean.SellingPointStruct;
import com.ss.android.ugc.tiktok.lite.R;

public final class SellingPointView extends LinearLayout {
    public SellingPointView(Context context, SellingPointStruct sellingPointStruct, LabelStyle5 labelStyle) {
        super(context, null);
        LinearLayout.inflate(context, R.layout.bsu, this);
        TuxTextView tuxTextView = (TuxTextView) findViewById(R.id.g4h);
        // Missing text shows as an empty string.
        String text = sellingPointStruct.getText();
        if (text == null) {
            text = "";
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (!(layoutParams instanceof LayoutParams)) {
            layoutParams = null;
        }
        LayoutParams layoutParams2 = (LayoutParams) layoutParams;
        // Height is set only when LinearLayout params already exist; fontSize becomes the height,
        // and negative layout constants skip dpToPx.
        if (layoutParams2 != null) {
            int height = labelStyle.fontSize;
            if (height >= 0) {
                height = DensityUtils5.dpToPx(height);
            }
            layoutParams2.height = height;
            ViewUtils2.updateLayoutParams(this, layoutParams2);
        }
        if (tuxTextView != null) {
            tuxTextView.setText((CharSequence) text);
            tuxTextView.setTuxFont(labelStyle.tuxFont);
            FeedCardStyler.applyTextStyle$default(FeedCardStyler.INSTANCE, tuxTextView, labelStyle.textColor, null, 6);
        }
        String backgroundColor = labelStyle.backgroundColor;
        // No background colour means outer padding and an early return. Otherwise the background
        // is drawn with the style's spacing, and inner padding is applied, so the matching padding
        // must be non-null.
        if (backgroundColor == null) {
            PaddingStruct outerPadding = labelStyle.outerPadding;
            setPaddingRelative(outerPadding.start, outerPadding.top, outerPadding.end, outerPadding.bottom);
            return;
        }
        FeedCardStyler.applyBackground$default(FeedCardStyler.INSTANCE, this, backgroundColor, null, null, null, labelStyle.spacing, 26);
        PaddingStruct innerPadding = labelStyle.innerPadding;
        setPaddingRelative(innerPadding.start, innerPadding.top, innerPadding.end, innerPadding.bottom);
    }
}
