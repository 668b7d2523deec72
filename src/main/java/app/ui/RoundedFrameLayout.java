/*
 * Clips a FrameLayout's content either to a circle outline or to a rounded rectangle whose radius
 * comes from the rounded_radius attribute or setRadius. Otherwise it falls back to the
 * background's outline with no clipping. The outline is rebuilt on every size change and whenever
 * the radius or circle mode is set.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;

public class RoundedFrameLayout extends FrameLayout {

    public int radius;
    public boolean roundAsCircle;

    public RoundedFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R$styleable.RoundedView, i, 0);
        if (typedArray.hasValue(R$styleable.RoundedView_rounded_radius)) {
            this.radius = typedArray.getDimensionPixelOffset(R$styleable.RoundedView_rounded_radius, 0);
        }
        typedArray.recycle();
    }

    public final void updateOutline(int i, int i2) {
        // Circle mode takes precedence, so the radius is ignored while it is on.
        if (this.roundAsCircle) {
            setClipToOutline(true);
            setOutlineProvider(new FullRoundOutlineProvider());
        } else {
            if (this.radius > 0) {
                setClipToOutline(true);
                setOutlineProvider(new RoundRectOutlineProvider(this.radius, i, i2));
                return;
            }
            // A radius of 0 or less turns clipping off and restores the default background
            // outline, which undoes any earlier rounding.
            setClipToOutline(false);
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        updateOutline(i, i2);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // The measured size is 0 before the first measure, so a rect outline built then is empty
        // until onSizeChanged rebuilds it.
        updateOutline(getMeasuredWidth(), getMeasuredHeight());
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        updateOutline(getMeasuredWidth(), getMeasuredHeight());
    }
}
