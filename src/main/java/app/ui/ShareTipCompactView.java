/*
 * Compact share tip variant; it differs from its base only in the layout resource that
 * getLayoutResource returns.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareTipCompactView extends ShareTipView {
    @Override
    public int getLayoutResource() {
        return R.layout.csa;
    }

    public ShareTipCompactView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
