/*
 * Keeps a horizontal row within its width by capping the first visible TextView child at whatever
 * width remains. Each pass first clears that TextView's max width. It then measures every visible
 * child with the parent's specs to sum widths and margins. If the total plus padding overflows,
 * the TextView's max width is lowered by the overflow before LinearLayout measures for real.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;

public final class ShrinkTextLinearLayout extends LinearLayout {
    public ShrinkTextLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Vertical layouts skip the adjustment and leave any earlier cap on the TextView in place.
        if (getOrientation() == 0) {
            int size = MeasureSpec.getSize(i);
            TextView textView = null;
            int i3 = 0;
            for (Iterator iterator = new ViewGroupSequence(this).iterator(); iterator.hasNext(); ) {
                View view = (View) iterator.next();
                if (view.getVisibility() != 8) {
                    if (textView == null && (view instanceof TextView)) {
                        textView = (TextView) view;
                        // Clearing the cap first lets the TextView measure at its natural width,
                        // so the overflow is computed from uncapped content.
                        textView.setMaxWidth(Integer.MAX_VALUE);
                    }
                    measureChild(view, i, i2);
                    int measuredWidth = view.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    MarginLayoutParams marginLayoutParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams : null;
                    int i4 = 0;
                    int i5 = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams2 : null;
                    if (marginLayoutParams2 != null) {
                        i4 = marginLayoutParams2.rightMargin;
                    }
                    i3 += measuredWidth + i5 + i4;
                }
            }
            int paddingEnd = i3 + getPaddingLeft() + getPaddingRight();
            // Shrink the first text child by the overflow.
            if (paddingEnd > size && textView != null) {
                // Example: width 300, a total of 340 including padding, and text measured at 200
                // give a cap of 200 - 40 = 160. If the overflow exceeds the text width, the cap is
                // clamped to 0 and the row can still overflow.
                int measuredWidth2 = textView.getMeasuredWidth() - (paddingEnd - size);
                if (measuredWidth2 < 0) {
                    measuredWidth2 = 0;
                }
                // The cap stays on the TextView until the next measure pass clears it.
                textView.setMaxWidth(measuredWidth2);
            }
        }
        super.onMeasure(i, i2);
    }
}
