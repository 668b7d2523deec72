/*
 * A FrameLayout that reports alpha, visibility and animate calls to RiskEventTracker under the
 * fixed risk id "TAB_TOP/tab_root_frame". The class is not final but animate is, so subclasses can
 * override the alpha and visibility reporting but not the animate reporting.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * 首页 Tab 根布局容器。
 * <p>
 * 继承自 {@link FrameLayout}，提供风险事件跟踪能力。
 * 在属性设置（alpha / visibility）和动画操作时触发风险事件上报。
 * </p>
 *
 * @see RiskEventTracker
 * @see ViewEventType
 */
public class TabRootFrameLayout extends FrameLayout implements RiskIdProvider {

    // ---- RiskIdProvider ----

    @Override
    public String getRiskId() {
        return "TAB_TOP/tab_root_frame";
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public void setCustomRiskId(String id) {
        // no-op
    }

    // ---- 属性操作 ----

    @Override
    public void setAlpha(float alpha) {
        if (RiskIdHelper.isTrackingDisabled(ViewEventType.V_ALPHA, alpha)) {
            super.setAlpha(alpha);
            // A disabled alpha is applied without a report.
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
        // Visibility is reported on every call.
        RiskEventTracker.reportStart(ViewEventType.V_VISIBLITY, this, visibility);
        super.setVisibility(visibility);
        RiskEventTracker.reportEnd(ViewEventType.V_VISIBLITY, this, visibility);
    }

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = RiskEventTracker.trackedEvents;
        RiskEventTracker.reportStart(ViewEventType.V_ANIMATE, this, "");
        ViewPropertyAnimator animator = super.animate();
        RiskEventTracker.reportEnd(ViewEventType.V_ANIMATE, this, "");
        return animator;
    }

    // defaultMask 第 2 位置位时忽略 attrs
    public TabRootFrameLayout(int defaultMask, Context context, AttributeSet attrs) {
        // The bit with value 2 selects null attrs. For example, a mask of 2 or 6 drops the XML
        // attributes, while 12 (binary 1100) keeps them. Both style arguments are always 0.
        super(context, (defaultMask & 2) != 0 ? null : attrs, 0, 0);
    }

    public TabRootFrameLayout(Context context, AttributeSet attrs) {
        // 12 & 2 is 0, so this constructor passes attrs through.
        this(12, context, attrs);
    }
}
