/*
 * A button bar that lays its children out in a row and switches to a vertical stack when they do
 * not fit, then switches back when the offered width grows. onMeasure first measures with an
 * AT_MOST width so that overflow shows up as MEASURED_STATE_TOO_SMALL, then stacks and remeasures
 * if needed. Finally it sets a minimum height based on the first visible child. Stacking also
 * changes gravity and the visibility of the R.id.v5e view, and reverses the child order.
 * allowStacking, read from the ButtonBarLayout attributes, controls all of this.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import p4.ViewTouchHelper;

public class StackingButtonBar extends LinearLayout {
    public boolean stacked;
    public boolean allowStacking = true;
    /**
     * The last offered width, used to detect growth; it is -1 until the first measure.
     */
    public int lastWidthSize = -1;

    private void setStacked(boolean z) {
        // Does nothing when already in the requested state, and refuses to stack while
        // allowStacking is false; unstacking is always allowed.
        if (this.stacked != z && (!z || this.allowStacking)) {
            this.stacked = z;
            setOrientation(z ? 1 : 0);
            // Orientation 1 is vertical and 0 is horizontal; gravity 8388613 is Gravity.END and 80
            // is Gravity.BOTTOM.
            setGravity(z ? 8388613 : 80);
            View findViewById = findViewById(R.id.v5e);
            if (findViewById != null) {
                // Passes 8, GONE, when stacked and 4, INVISIBLE, in a row, so in a row the view
                // still takes up space.
                ViewUtils5.setVisibility(z ? 8 : 4, findViewById);
            }
            // Moving each child from the second-to-last down to the first to the front reverses
            // the order: A, B, C becomes A, C, B and then C, B, A, so each toggle flips the order.
            for (int childCount = getChildCount() - 2; childCount >= 0; childCount--) {
                bringChildToFront(getChildAt(childCount));
            }
        }
    }

    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        if (this.allowStacking) {
            // A wider offer than last time may let the row fit again, so the bar unstacks here and
            // the measure below checks again.
            if (size > this.lastWidthSize && this.stacked) {
                setStacked(false);
            }
            this.lastWidthSize = size;
        }
        boolean z = false;
        int widthSpec = i;
        // 1073741824 is MeasureSpec.EXACTLY; an exact width becomes AT_MOST so the row measures at
        // its natural width and reports any overflow.
        if (!this.stacked && View.MeasureSpec.getMode(i) == 1073741824) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);
            z = true;
        }
        super.onMeasure(widthSpec, i2);
        // -16777216 is MEASURED_STATE_MASK and 16777216 is MEASURED_STATE_TOO_SMALL: the row did
        // not fit, so the bar stacks and measures again with the original spec.
        if (this.allowStacking && !this.stacked && (getMeasuredWidthAndState() & -16777216) == 16777216) {
            setStacked(true);
            super.onMeasure(i, i2);
        } else if (z) {
            // A loosened spec is undone by measuring again with the original exact width.
            super.onMeasure(i, i2);
        }
        int i3 = 0;
        int childCount = getChildCount();
        int i4 = 0;
        while (i4 < childCount) {
            // Skips children that are not VISIBLE (0); the outer loop stops after the first
            // visible one.
            if (getChildAt(i4).getVisibility() != 0) {
                i4++;
                continue;
            }
            if (i4 >= 0) {
                View childAt = getChildAt(i4);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                i3 = getPaddingTop() + childAt.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                if (this.stacked) {
                    int childCount2 = getChildCount();
                    for (int i5 = i4 + 1; i5 < childCount2; i5++) {
                        if (getChildAt(i5).getVisibility() == 0) {
                            if (i5 >= 0) {
                                // When stacked, adds the next visible child's top padding plus
                                // 16dp: a 48px child with margins of 8 and 8 and no top padding,
                                // followed by a child with 4px padding at density 2, gives 64 + 4
                                // + 32 = 100.
                                i3 += getChildAt(i5).getPaddingTop() + (int) (getResources().getDisplayMetrics().density * 16.0f);
                            }
                            break;
                        }
                    }
                } else {
                    // In a row, the bottom padding completes the height.
                    i3 += getPaddingBottom();
                }
            }
            break;
        }
        if (getMinimumHeight() != i3) {
            setMinimumHeight(i3);
            // Measures again only for an UNSPECIFIED height spec (0), so the new minimum takes
            // effect in this pass.
            if (i2 == 0) {
                super.onMeasure(i, i2);
            }
        }
    }

    public void setAllowStacking(boolean z) {
        // Turning stacking off unstacks at once, and either change requests a layout so onMeasure
        // decides again.
        if (this.allowStacking != z) {
            this.allowStacking = z;
            if (!z && this.stacked) {
                setStacked(false);
            }
            requestLayout();
        }
    }

    public StackingButtonBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int[] iArr = R$styleable.ButtonBarLayout;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr);
        ViewTouchHelper.saveAttributeDataForStyleable(this, context, iArr, attributeSet, obtainStyledAttributes, 0);
        this.allowStacking = obtainStyledAttributes.getBoolean(R$styleable.ButtonBarLayout_allowStacking, true);
        obtainStyledAttributes.recycle();
        // A vertical orientation set in XML counts as stacked when allowed, so the gravity and
        // child reversal of stacking are applied.
        if (getOrientation() == 1) {
            setStacked(this.allowStacking);
        }
    }
}
