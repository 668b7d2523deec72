/*
 * Reports a successful RTC start to the session's mix-stream helper, lets the helper handle the
 * auxiliary stream, and then completes any pending asynchronous aux-stream creation.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.AsyncAuxStreamCreateTask;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicAuxStreamHandleTiming;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RtcStartAction extends Lambda implements Function0 {
    public final LinkMicSession linkContext;

    @Override
    public final Object invoke() {
        LinkerStateAdapter linkerStateAdapter = this.linkContext.mixStreamHelper;
        if (linkerStateAdapter != null) {
            linkerStateAdapter.onRtcStartResult(new RtcStartResultMessage(true, null));
        }
        // With the timing setting on, aux-stream handling is skipped when the net mode is 1; with
        // it off, handling always runs. Each call is skipped when no helper is set.
        if (LinkMicAuxStreamHandleTiming.INSTANCE.enable()) {
            LinkMicSession linkMicSession = this.linkContext;
            if (linkMicSession.linkSettings.config.netMode != 1L) {
                LinkerStateAdapter linkerStateAdapter2 = linkMicSession.mixStreamHelper;
                if (linkerStateAdapter2 != null) {
                    linkerStateAdapter2.handleAuxStream();
                }
            }
        } else {
            LinkerStateAdapter linkerStateAdapter3 = this.linkContext.mixStreamHelper;
            if (linkerStateAdapter3 != null) {
                linkerStateAdapter3.handleAuxStream();
            }
        }
        AsyncAuxStreamCreateTask asyncAuxStreamCreateTask = this.linkContext.autoStreamTask;
        if (asyncAuxStreamCreateTask != null) {
            // The pending task is cleared before the stream is created, so it is used only once
            // and a later invoke does not repeat it.
            this.linkContext.autoStreamTask = null;
            asyncAuxStreamCreateTask.getCallback().onCreated(this.linkContext.createAuxStream(asyncAuxStreamCreateTask.getConfig()));
        }
        return Unit.INSTANCE;
    }

    public RtcStartAction(LinkMicSession linkMicSession) {
        super(0);
        this.linkContext = linkMicSession;
    }
}
