/*
 * Layout callback for SEI handling that carries SEI app data. A found layout is pushed into the
 * host's layout window, with a SeiHandleLambda that pairs the host's last SEI data with this
 * handler's data. When no layout is found, the empty-layout setting and the link mode decide
 * between notifying empty-layout listeners and clearing the layout. In every branch the SEI
 * state's processing flag is reset at the end.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkNotFindDslEndLayout;
import com.bytedance.android.livesdk.sei.SeiAppData;

public final class SeiAppDataLayoutHandler implements LayoutCallback6 {
    public final SeiAppData seiAppData;
    public final AdjustHost manager;

    public SeiAppDataLayoutHandler(AdjustHost host, SeiAppData appData) {
        this.manager = host;
        this.seiAppData = appData;
    }

    @Override
    public final void onLayout(Layout layout) {
        if (layout != null) {
            // The SeiHandleLambda is passed as the callback, so handleSei runs with the
            // lastSeiAppData held when that callback fires.
            AdjustHost.updateLayoutWindow$default(this.manager, layout, "realHandleSei", true, false, false, false, false, new SeiHandleLambda(this.manager, this.seiAppData), 120);
        } else if (LinkMicSdkNotFindDslEndLayout.INSTANCE.audienceEnable()) {
            // With the setting on and mode equal to 2, listeners get onEmptyLayout and the current
            // layout is kept; every other case clears it.
            if (this.manager.linkContext.mode == 2) {
                for (LayoutCallback4 onEmptyLayout : this.manager.layoutCallbacks) {
                    onEmptyLayout.onEmptyLayout();
                }
            } else {
                this.manager.clearLayout();
            }
        } else {
            this.manager.clearLayout();
        }
        // Reset in every branch, so a null layout never leaves SEI processing stuck as true.
        this.manager.getSeiState().processing = false;
    }
}
