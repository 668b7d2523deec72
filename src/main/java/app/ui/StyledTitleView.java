/*
 * LinearLayout whose inner layout depends on a configured style value: 1 inflates exl, 2 inflates
 * exk, and any other value inflates exj. The TextView y7r is then looked up in whichever layout
 * was inflated.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class StyledTitleView extends LinearLayout {
    public final TextView titleView;

    public StyledTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        DeferredValue2 deferredValue2 = LayoutStyleConfig.styleValue;
        LinearLayout.inflate(context, ((Number) deferredValue2.getValue()).intValue() == 1 ? R.layout.exl : ((Number) deferredValue2.getValue()).intValue() == 2 ? R.layout.exk : R.layout.exj, this);
        this.titleView = findViewById(R.id.y7r);
    }
}
