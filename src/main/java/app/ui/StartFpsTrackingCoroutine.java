/*
 * Opens a frame-rate session for one receive type and inbox pair on behalf of the tracker, unless
 * one is already open. It wires an observer, a session and a listener together, stores the
 * session, starts the observer, and then launches a follow-up tracking job on the main scope. That
 * job is kept in trackingJobs under the same key so that stop or clear can cancel it.
 */
package app.ui;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sdk.performance.DefaultReceiveMsgPerfTracker$startFpsTracking$1", f = "DefaultReceiveMsgPerfTracker.kt", l = {}, m = "invokeSuspend")
public final class StartFpsTrackingCoroutine extends SuspendLambda implements Function2 {
    public final DefaultReceiveMsgPerfTracker this$0;
    public final String $receiveType;
    public final int $inboxType;

    public StartFpsTrackingCoroutine(DefaultReceiveMsgPerfTracker defaultReceiveMsgPerfTracker, String receiveType, int inboxType, Continuation<? super StartFpsTrackingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = defaultReceiveMsgPerfTracker;
        this.$receiveType = receiveType;
        this.$inboxType = inboxType;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartFpsTrackingCoroutine(this.this$0, this.$receiveType, this.$inboxType, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultReceiveMsgPerfTracker@18fe.startFpsTracking$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        String key = DefaultReceiveMsgPerfTracker.trackingKey(this.$inboxType, this.$receiveType);
        // A second start for a key that already has a session does nothing, so no second observer
        // or job is created.
        if (!this.this$0.sessions.containsKey(key)) {
            // The observer is named after the key, for example "im-receive-msg-ws_3".
            ChatLoadStateObserver chatLoadStateObserver = new ChatLoadStateObserver(StringBuilderUtils.newStringBuilder(StringBuilderUtils.newBuilder().append("im-receive-msg-").append(key)), true);
            ReceiveMsgSession session = new ReceiveMsgSession(chatLoadStateObserver, this.$receiveType, this.$inboxType);
            // The listener gets the tracker's main scope, which is created here on first use if
            // nothing has read it yet.
            ReceiveMsgFpsListener listener = new ReceiveMsgFpsListener(session, (CoroutineContextHolder) this.this$0.mainScope$delegate.getValue());
            chatLoadStateObserver.addListener(listener);
            chatLoadStateObserver.setListener(listener);
            this.this$0.sessions.put(key, session);
            chatLoadStateObserver.start();
            // Replace any tracking job still running for this key
            String jobKey = DefaultReceiveMsgPerfTracker.trackingKey(this.$inboxType, this.$receiveType);
            Job2 previousJob = this.this$0.trackingJobs.get(jobKey);
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            LaunchedJob job = CoroutineLauncher6.launch$default((CoroutineContextHolder) this.this$0.mainScope$delegate.getValue(), null, null, new KeepTrackingCoroutine(this.this$0, jobKey, this.$receiveType, this.$inboxType, null), 3);
            // The new job overwrites the map entry, so at most one job per key is kept.
            this.this$0.trackingJobs.put(jobKey, job);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultReceiveMsgPerfTracker@18fe.startFpsTracking$1");
        return unit;
    }
}
