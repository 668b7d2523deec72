/*
 * A FrameLayout that reports alpha, visibility and animate calls to RiskEventTracker under the
 * fixed risk id "TAB_TOP/tablayout_container". getRiskId does not consult getCustomRiskId, which
 * returns null, and setCustomRiskId stores nothing.
 */
package app.ui;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import java.util.Map;

public final class TabLayoutContainer extends FrameLayout implements RiskIdProvider {

    @Override
    public String getRiskId() {
        return "TAB_TOP/tablayout_container";
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public void setCustomRiskId(String id) {
        // no-op
    }

    @Override
    public void setAlpha(float alpha) {
        // A disabled alpha is applied without a report.
        if (RiskIdHelper.isTrackingDisabled(ViewEventType.V_ALPHA, alpha)) {
            super.setAlpha(alpha);
            return;
        }
        Map map = RiskEventTracker.trackedEvents;
        RiskEventTracker.reportStart(ViewEventType.V_ALPHA, this, alpha);
        super.setAlpha(alpha);
        RiskEventTracker.reportEnd(ViewEventType.V_ALPHA, this, alpha);
    }

    @Override
    public void setVisibility(int visibility) {
        Map map = RiskEventTracker.trackedEvents;
        // Each visibility call is reported, both before and after it is applied.
        RiskEventTracker.reportStart(ViewEventType.V_VISIBLITY, this, visibility);
        super.setVisibility(visibility);
        RiskEventTracker.reportEnd(ViewEventType.V_VISIBLITY, this, visibility);
    }

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = RiskEventTracker.trackedEvents;
        RiskEventTracker.reportStart(ViewEventType.V_ANIMATE, this, "");
        // The reports surround only creating the animator, with an empty value.
        ViewPropertyAnimator animator = super.animate();
        RiskEventTracker.reportEnd(ViewEventType.V_ANIMATE, this, "");
        return animator;
    }

    public TabLayoutContainer(Context context) {
        // Passes null attrs and a default style of 0, so no XML attributes are read.
        super(context, null, 0);
    }
}
