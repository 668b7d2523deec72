/*
 * Rating bar with 14 dp ratings, 1 dp spacing, rating touch switched off and offset on, whose
 * float value passes through to the base unchanged. It sets no inactive color and reads no value
 * from XML.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScoreView extends BaseRatingBar {
    public final float getValue() {
        return getRatingValue();
    }

    public final void setValue(float f) {
        setRatingValue(f);
    }

    public ScoreView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.xt);
        setRatingSize(DimensionUtils2.roundToInt(DpConverter2.dpToPx(14)));
        setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(1)));
        setRatingEnableTouch(false);
        setHasOffset(true);
    }
}
