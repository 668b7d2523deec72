/*
 * A CommentBaseView whose scroll direction, item offset and scale factor switch on a fixed variant
 * number. Variant 0 reports direction 1 and pulls the base offset back 3dp. Variant 1 reports -1
 * and pushes it forward 3dp. Both variants compute the same density-based scale, and any other
 * variant uses the superclass for all three values.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class ScrollOffsetHelper extends CommentBaseView {
    // Selects which behaviour set this instance uses
    public final int variant;

    /**
     * Values other than 0 and 1 are accepted and make every override defer to the superclass.
     */
    public ScrollOffsetHelper(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    public static final int getForwardDirection(ScrollOffsetHelper helper) {
        return 1;
    }

    public static final float getDensityScale(ScrollOffsetHelper helper, DisplayMetrics displayMetrics) {
        // The scale is 100 divided by densityDpi. For example, 480 dpi gives about 0.208, and null
        // metrics divide by 1, giving 100.
        return 100.0F / (displayMetrics != null ? displayMetrics.densityDpi : 1.0F);
    }

    public static final int getReverseDirection(ScrollOffsetHelper helper) {
        return -1;
    }

    /**
     * This repeats getDensityScale exactly, so variants 0 and 1 scale identically.
     */
    public static final float getDensityScaleAlt(ScrollOffsetHelper helper, DisplayMetrics displayMetrics) {
        return 100.0F / (displayMetrics != null ? displayMetrics.densityDpi : 1.0F);
    }

    // Base offset shifted back by 3dp
    public static final int getLeadingOffset(ScrollOffsetHelper helper, int i, View view) {
        // The base comes from superGetItemOffset, not getItemOffset. Calling the override would
        // re-enter the variant switch and recurse without end.
        return helper.superGetItemOffset(i, view) - DisplayUtils.dpToPx(3.0);
    }

    // Base offset shifted forward by 3dp
    public static final int getTrailingOffset(ScrollOffsetHelper helper, int i, View view) {
        return helper.superGetItemOffset(i, view) + DisplayUtils.dpToPx(3.0);
    }

    @Override
    public final int getDirection() {
        switch (this.variant) {
            case 0:
                return getForwardDirection(this);
            case 1:
                return getReverseDirection(this);
            default:
                return super.getDirection();
        }
    }

    @Override
    public final int getItemOffset(int i, View view) {
        switch (this.variant) {
            case 0:
                return getLeadingOffset(this, i, view);
            case 1:
                return getTrailingOffset(this, i, view);
            default:
                return super.getItemOffset(i, view);
        }
    }

    @Override
    public final float getScaleFactor(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 0:
                return getDensityScale(this, displayMetrics);
            case 1:
                return getDensityScaleAlt(this, displayMetrics);
            default:
                return super.getScaleFactor(displayMetrics);
        }
    }

    /**
     * Static helpers cannot use super, so this bridge exposes the inherited offset to them.
     */
    private int superGetItemOffset(int i, View view) {
        return super.getItemOffset(i, view);
    }
}
