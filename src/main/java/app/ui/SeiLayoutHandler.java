/*
 * Layout callback for linked SEI handling. It pushes a found layout into the host's window with no
 * completion callback; when none is found it either notifies empty-layout listeners or clears the
 * layout, then marks SEI processing done.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkNotFindDslEndLayout;

public final class SeiLayoutHandler implements LayoutCallback6 {
    public final AdjustHost manager;

    public SeiLayoutHandler(AdjustHost host) {
        this.manager = host;
    }

    @Override
    public final void onLayout(Layout result) {
        if (result != null) {
            AdjustHost.updateLayoutWindow$default(this.manager, result, "realHandleSeiLink", true, false, false, false, false, null, 248);
        } else if (LinkMicSdkNotFindDslEndLayout.INSTANCE.audienceEnable()) {
            // Mode 2 with the empty-layout setting on is the only case that keeps the layout and
            // notifies listeners instead of clearing it.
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
        // Runs after every branch so the next SEI can be processed.
        this.manager.getSeiState().processing = false;
    }
}
