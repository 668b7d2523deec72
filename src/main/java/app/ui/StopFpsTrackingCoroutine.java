/*
 * Closes the open frame-rate session for one receive type and inbox pair. When a session exists,
 * it receives the final message count and four queue and request figures, its tracer is stopped,
 * and it leaves the sessions map. The current uptime is then saved in the repo under the key that
 * shouldTrack reads for its cooldown. Finally the tracking job for the key is cancelled and
 * removed, whether or not a session was found.
 */
package app.ui;

import android.os.SystemClock;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sdk.performance.DefaultReceiveMsgPerfTracker$stopFpsTracking$1", f = "DefaultReceiveMsgPerfTracker.kt", l = {}, m = "invokeSuspend")
public final class StopFpsTrackingCoroutine extends SuspendLambda implements Function2 {
    public final int $inboxType;
    // Four capacity figures copied into the session; the tracker's stopFpsTracking always passes
    // -1 for each.
    public final int $maxHttpQueueSize;
    public final int $maxInMemoryConversationCount;
    public final int $maxMessageRequestCount;
    public final int $maxWsQueueSize;
    public final int $msgCount;
    public final String $receiveType;
    public final DefaultReceiveMsgPerfTracker this$0;

    public StopFpsTrackingCoroutine(DefaultReceiveMsgPerfTracker defaultReceiveMsgPerfTracker, String receiveType, int inboxType, int msgCount, int maxWsQueueSize, int maxHttpQueueSize, int maxMessageRequestCount, int maxInMemoryConversationCount, Continuation<? super StopFpsTrackingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = defaultReceiveMsgPerfTracker;
        this.$receiveType = receiveType;
        this.$inboxType = inboxType;
        this.$msgCount = msgCount;
        this.$maxWsQueueSize = maxWsQueueSize;
        this.$maxHttpQueueSize = maxHttpQueueSize;
        this.$maxMessageRequestCount = maxMessageRequestCount;
        this.$maxInMemoryConversationCount = maxInMemoryConversationCount;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StopFpsTrackingCoroutine(this.this$0, this.$receiveType, this.$inboxType, this.$msgCount, this.$maxWsQueueSize, this.$maxHttpQueueSize, this.$maxMessageRequestCount, this.$maxInMemoryConversationCount, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultReceiveMsgPerfTracker@18fe.stopFpsTracking$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        String key = DefaultReceiveMsgPerfTracker.trackingKey(this.$inboxType, this.$receiveType);
        ReceiveMsgSession receiveMsgSession = (ReceiveMsgSession) this.this$0.sessions.get(key);
        // With no session, for example a stop with no start, nothing is stored and the cooldown is
        // not reset.
        if (receiveMsgSession != null) {
            receiveMsgSession.msgCount = this.$msgCount;
            receiveMsgSession.maxWsQueueSize = this.$maxWsQueueSize;
            receiveMsgSession.maxHttpQueueSize = this.$maxHttpQueueSize;
            receiveMsgSession.maxMessageRequestCount = this.$maxMessageRequestCount;
            receiveMsgSession.maxInMemoryConversationCount = this.$maxInMemoryConversationCount;
            receiveMsgSession.fpsTracer.stop();
            // Removing the entry lets the next start for this key open a fresh session.
            this.this$0.sessions.remove(key);
            // Uptime, not wall time, is stored, matching the SystemClock.uptimeMillis reading that
            // shouldTrack subtracts it from.
            long uptimeMillis = SystemClock.uptimeMillis();
            this.this$0.repo.storeLong(StringBuilderUtils.newStringBuilder(StringBuilderUtils.newBuilder().append("last_fps_tracking_time_").append(DefaultReceiveMsgPerfTracker.trackingKey(this.$inboxType, this.$receiveType))), uptimeMillis);
        }
        // The job lookup runs even without a session, so a leftover job for the key is still
        // cancelled.
        Job2 job = this.this$0.trackingJobs.get(key);
        if (job != null) {
            job.cancel(null);
        }
        // Removing a missing key does nothing, so this step needs no null check.
        this.this$0.trackingJobs.remove(key);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultReceiveMsgPerfTracker@18fe.stopFpsTracking$1");
        return unit;
    }
}
