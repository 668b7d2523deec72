/*
 * Sends an icon's animate, visibility and alpha callbacks to RiskEventTracker.record for the
 * wrapped view, with only the after-change record and no recordBefore.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import java.util.Map;

public final class TabIconVisibilityListener implements TabIconListener {
    public final TuxIconView view;

    public TabIconVisibilityListener(TuxIconView view) {
        this.view = view;
    }

    @Override
    public void onAnimate() {
        Map eventMap = RiskEventTracker.eventMap;
        RiskEventTracker.record(ViewEventType.V_ANIMATE, view, "");
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        Map eventMap = RiskEventTracker.eventMap;
        RiskEventTracker.record(ViewEventType.V_VISIBLITY, view, visibility);
    }

    @Override
    public void onAlphaChanged(float alpha) {
        Map eventMap = RiskEventTracker.eventMap;
        ViewEventType type = ViewEventType.V_ALPHA;
        // Alpha values the helper reports as unchanged produce no record, while animate and
        // visibility are recorded every time.
        if (RiskIdHelper.isUnchanged(type, alpha)) {
            return;
        }
        RiskEventTracker.record(type, view, alpha);
    }
}
