/*
 * Frame layout that can force a 3:4 width-to-height shape and round its corners by a fixed ratio
 * of 0.08.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class RoundedFrameLayout3 extends FrameLayout {
    public final float aspectRatio;
    public boolean enableRound;
    public boolean force3To4;
    public final float roundRatio;

    public RoundedFrameLayout3(Context icon, AttributeSet context) {
        super(icon, context, 0);
        this.roundRatio = 0.08f;
        this.aspectRatio = 0.75f;
        this.force3To4 = true;
        this.enableRound = true;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (!this.force3To4) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        // Height is derived from width and made exact: a width of 300 gives 300 / 0.75 = 400, and
        // the incoming height spec is ignored.
        int heightSpec2 = View.MeasureSpec.makeMeasureSpec((int) (width / this.aspectRatio), View.MeasureSpec.EXACTLY);
        // The corner radius is applied on each forced measure, or set to 0 when rounding is off.
        CornerRadiusUtil.apply(this, this.enableRound ? this.roundRatio : 0.0f);
        super.onMeasure(widthSpec, heightSpec2);
    }

    public final void setEnableRound(boolean enable) {
        this.enableRound = enable;
        CornerRadiusUtil.apply(this, this.enableRound ? this.roundRatio : 0.0f);
    }

    public final void setForce3To4(boolean force) {
        // Only the flag changes here; the new mode shows at the next measure pass.
        this.force3To4 = force;
    }
}
