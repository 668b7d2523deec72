/*
 * Does for the widget R.id.iay what the first-panel observer does, reporting its hidden changes to
 * the given ExpandingPanelSpec through the secondHideFlag bit.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver;
import com.ss.android.ugc.tiktok.lite.R;

public final class SecondPanelHiddenObserver extends WidgetHiddenChangedSceneObserver {
    public final ExpandingPanelSpec panelController;

    public SecondPanelHiddenObserver(ExpandingPanelSpec expandingPanelSpec) {
        super(R.id.iay);
        this.panelController = expandingPanelSpec;
    }

    @Override
    public final void onHiddenChanged(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, boolean z) {
        if (z) {
            this.panelController.onPanelHidden(this.panelController.secondHideFlag);
            return;
        }
        ExpandingPanelSpec expandingPanelSpec = this.panelController;
        // When the widget becomes visible, the bit is ORed into hiddenFlags without clearing the
        // other bits, and the animator is cancelled afterwards.
        expandingPanelSpec.hiddenFlags |= expandingPanelSpec.secondHideFlag;
        expandingPanelSpec.getAnimator().cancel();
    }
}
