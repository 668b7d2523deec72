/*
 * A linear layout with a fixed risk id that reports visibility, alpha and animate calls to
 * ViewCallAnchor both before and after the superclass work. setAlpha skips the reporting when
 * RiskIdHelper.shouldBypass accepts the value.
 */
package app.ui;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import java.util.Map;

public final class TabIconLinearLayout extends LinearLayout implements RiskIdProvider {
    @Override
    public String getCustomRiskId() {
        return null;
    }

    /**
     * The argument is discarded and has no effect on getRiskId.
     */
    public void setCustomRiskId(String str) {
    }

    public TabIconLinearLayout(Context context) {
        // No attribute set, with both style arguments 0.
        super(context, null, 0, 0);
    }

    @Override
    public String getRiskId() {
        // Returns a constant and does not consult getCustomRiskId, which stays null.
        return "TAB_ICON/left_container";
    }

    @Override
    public void setVisibility(int i) {
        Map map = ViewCallAnchor.anchors;
        // The before and after events bracket the superclass call, so listeners see the value both
        // before and after it takes effect.
        ViewCallAnchor.beforeEvent(ViewEventType.V_VISIBLITY, this, i);
        super.setVisibility(i);
        ViewCallAnchor.afterEvent(ViewEventType.V_VISIBLITY, this, i);
    }

    @Override
    public void setAlpha(float f) {
        // When bypassed, the alpha still changes but no events are sent.
        if (RiskIdHelper.shouldBypass(ViewEventType.V_ALPHA, f)) {
            super.setAlpha(f);
            return;
        }
        Map map = ViewCallAnchor.anchors;
        ViewCallAnchor.beforeEvent(ViewEventType.V_ALPHA, this, f);
        super.setAlpha(f);
        ViewCallAnchor.afterEvent(ViewEventType.V_ALPHA, this, f);
    }

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = ViewCallAnchor.anchors;
        // Animate events carry an empty string, since there is no value to report.
        ViewCallAnchor.beforeEvent(ViewEventType.V_ANIMATE, this, "");
        ViewPropertyAnimator animate = super.animate();
        ViewCallAnchor.afterEvent(ViewEventType.V_ANIMATE, this, "");
        return animate;
    }
}
