/*
 * Kit lifecycle listener whose kind code turns some callbacks into no-ops and, for kind 4, adapts
 * Spark containers on pads. Kinds 1 to 3 ignore page start, and kinds 0 to 3 ignore render. Only
 * kind 1 ignores detailed load errors, and every other kind and callback pair calls the parent.
 * Kind 4's context event first resizes a Lynx view's screen metrics on pads. It then posts a task
 * that updates the kit view's parameters and may make its background transparent.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.LynxView;

import org.json.JSONException;

public class SparkHookHandler extends KitLinkedNode {
    public final int kind;

    public SparkHookHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onPageStart(KitView view, String url) {
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
                return;
            default:
                super.onPageStart(view, url);
                return;
        }
    }

    @Override
    public final void onLoadErrorDetail(KitView view, String errorCode, String realUrl) {
        if (this.kind == 1) {
            return;
        }
        super.onLoadErrorDetail(view, errorCode, realUrl);
    }

    @Override
    public final void onRender(KitView view) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                super.onRender(view);
                return;
        }
    }

    @Override
    public final void onContextEvent(SparkContext sparkContext, final EntryHolder entryHolder) throws JSONException {
        if (this.kind != 4) {
            super.onContextEvent(sparkContext, entryHolder);
            return;
        }
        KitView kitView = null;
        // A null context is checked with null extras. The metrics are 375 dp wide and as tall as
        // the helper's pad height, each converted to pixels and truncated to int.
        if (PadPanelSparkHelper.isPad(sparkContext != null ? sparkContext.getExtras() : null)) {
            SparkView sparkView = entryHolder.entry;
            if (sparkView != null) {
                kitView = sparkView.getKitView();
            }
            // Only a LynxView is resized. A kit view of another class, or a missing entry, skips
            // the resize, while the posted task below still runs when an entry exists.
            if (kitView instanceof LynxView) {
                LynxView lynxView = (LynxView) kitView;
                if (lynxView != null) {
                    lynxView.updateScreenMetrics((int) DisplayUtils3.dpToPx(375.0f), (int) DisplayUtils3.dpToPx(PadPanelSparkHelper.getPadHeight()));
                }
            }
        }
        SparkView sparkView2 = entryHolder.entry;
        if (sparkView2 != null) {
            // The posted task runs later on the view's thread. Its content check reads the entry
            // at that time, and the params go to the entry's kit view.
            // No task is posted when the entry is null.
            HandlerHook.viewPost(sparkView2, new Runnable() {
                @Override
                public final void run() {
                    EntryHolder holder = entryHolder;
                    boolean checkDisplayContent = PadPanelSparkHelper.INSTANCE.checkDisplayContent(holder.entry);
                    // The kit view comes from sparkView2, which was captured when the task was
                    // posted, while the content check reads the holder's current entry.
                    PadPanelSparkHelper.INSTANCE.updatePadSparkViewParams(sparkView2.getKitView(), checkDisplayContent);
                    // The background is set to transparent only when the content check passes;
                    // otherwise it is left unchanged.
                    if (checkDisplayContent) {
                        PadPanelSparkHelper.INSTANCE.setBgTransparentColor(holder.entry);
                    }
                }
            });
        }
    }
}
