/*
 * Coroutine body run after the share panel loads. Inside a trace section it stores the current
 * time in the share time stamps when the tracing flag is off, logs the shown-contact count with
 * the session key, and passes the shown contacts to the view model's share callback if one is set.
 * create makes a fresh instance bound to the same view model, and invoke runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadataInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel$onLoadSuccess$2$1", f = "SharePanelViewModel.kt", l = {}, m = "invokeSuspend")
public final class SharePanelLoadSuccessAction extends SuspendLambdaBase implements Function2 {
    public final SharePanelViewModel model;

    public SharePanelLoadSuccessAction(SharePanelViewModel model, CoroutineContinuation<? super SharePanelLoadSuccessAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.model = model;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> $completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SharePanelLoadSuccessAction(this.model, (CoroutineContinuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object object) {
        // Each invoke builds a new instance through create, so runs share only the view model.
        return ((SharePanelLoadSuccessAction) (Object) create(p1, (CoroutineContinuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("SharePanelViewModel@b2e1.onLoadSuccess$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine resumed with a failure, before any work is done.
        ResultUtils.throwOnFailure($result);
        if (!PerfTracingFlags.isEnabled()) {
            PerfTracker2 tracker2 = PerfTracker2.INSTANCE;
            long jCurrentTimeMillis = System.currentTimeMillis();
            tracker2.getClass();
            ShareTimeStampSet shareTimeStampSet = PerfTracker2.shareTimeStamps;
            // A time stamp is recorded only when a set already exists; with a null set nothing is
            // stored.
            if (shareTimeStampSet != null) {
                PerfTracker2.shareTimeStamps = ShareTimeStampSet.copyWith(shareTimeStampSet, 0L, 0L, jCurrentTimeMillis, 0L, 47);
            }
        }
        // Logged before the callback, so the count shows what the callback will receive.
        QuickShareLogger.logInfo("SharePanelViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadSuccessWithoutSort before callback: ").append(this.model.getShownContacts().size()).append(' ').append(this.model.sessionKey)));
        SharePanelViewModel sharePanelViewModel = this.model;
        SharePanelCallback sharePanelCallback = sharePanelViewModel.shareCallback;
        // With no callback set, contacts are only logged and no one is notified.
        if (sharePanelCallback != null) {
            sharePanelCallback.onContactsLoaded(sharePanelViewModel.getShownContacts());
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SharePanelViewModel@b2e1.onLoadSuccess$2$1");
        return unit;
    }
}
