/*
 * Horizontal bar of totalStep equal-weight segments, where the first lightStep segments use
 * lightColor and the rest use darkColor. rebuildSteps recreates every segment, and setLightStep
 * and setTotalStep call it. The colour setters only take effect at the next rebuild, and outside
 * edit mode the constructor builds nothing, so a step setter must run before any segments appear.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class StepColorBar extends LinearLayout {
    public int darkColor;
    public int lightColor;
    public int lightStep;
    public final int stepHeight;
    public final int stepMargin;
    public int totalStep;

    public StepColorBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.totalStep = 3;
        this.lightColor = ThemeUtils.getThemeColor(R.attr.zd, context);
        this.darkColor = ThemeUtils.getThemeColor(R.attr.bq, context);
        this.lightStep = 1;
        this.stepMargin = ((int)ScreenUtils10.dpToPx(2f, context));
        // Segment height equals the 2 dp gap.
        this.stepHeight = this.stepMargin;
        this.setOrientation(0);
        if(this.isInEditMode()) {
            this.rebuildSteps();
        }
    }

    public final void rebuildSteps() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        this.removeAllViews();
        int step = 1;
        // A totalStep below 1 leaves the bar empty.
        if(1 <= this.totalStep) {
            while(true) {
                View stepView = new View(this.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, this.stepHeight);
                params.weight = 1f;
                // Every segment but the last gets a trailing gap, set as both the end margin and
                // the right margin.
                if(step != this.totalStep) {
                    params.setMarginEnd(this.stepMargin);
                    params.rightMargin = this.stepMargin;
                }

                ViewUtils5.applyFrameLayoutParams(stepView, params);
                // Example: totalStep 3 with lightStep 2 gives light, light, dark; a lightStep
                // above totalStep makes every segment light.
                if(step <= this.lightStep) {
                    stepView.setBackgroundColor(this.lightColor);
                }
                else {
                    stepView.setBackgroundColor(this.darkColor);
                }

                this.addView(stepView);
                if(step == this.totalStep) {
                    break;
                }

                ++step;
            }
        }
    }

    public final int getDarkColor() {
        return this.darkColor;
    }

    public final int getLightColor() {
        return this.lightColor;
    }

    public final int getLightStep() {
        return this.lightStep;
    }

    public final int getTotalStep() {
        return this.totalStep;
    }

    public final void setDarkColor(int color) {
        this.darkColor = color;
    }

    public final void setLightColor(int color) {
        this.lightColor = color;
    }

    public final void setLightStep(int step) {
        // Negative steps are clamped to 0, which makes every segment dark.
        if(step <= 0) {
            step = 0;
        }

        this.lightStep = step;
        this.rebuildSteps();
    }

    public final void setTotalStep(int step) {
        // No clamping happens here; the rebuild applies the new count at once.
        this.totalStep = step;
        this.rebuildSteps();
    }
}
