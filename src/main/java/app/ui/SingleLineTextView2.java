/*
 * Single-line text view ellipsized at the end. Under an exact width it measures at its text width
 * plus horizontal padding when that is smaller, so short text does not fill the whole width.
 * setLayoutParams also forces a weight of 1 on any LinearLayout params before applying them.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SingleLineTextView2 extends TuxTextView {

    public SingleLineTextView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.yd);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; AT_MOST and UNSPECIFIED widths pass through
        // unchanged. Example: an exact 300 with text rounded to 180 and padding of 8 + 8 measures
        // at exactly 196, while text of 300 or more keeps 300.
        if (mode == 1073741824) {
            // Shrinks an exact width down to the text's own width
            int textWidth = DimensionUtils2.roundToInt(TextMeasureUtils.measureTextWidth(this)) + getPaddingLeft() + getPaddingRight();
            if (textWidth < size) {
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(textWidth, mode), heightMeasureSpec);
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)layoutParams;
            if (linearParams != null) {
                // The weight is written into the caller's params object itself before it is passed
                // on.
                linearParams.weight = 1.0f;
            }
        }
        super.setLayoutParams(layoutParams);
    }
}
