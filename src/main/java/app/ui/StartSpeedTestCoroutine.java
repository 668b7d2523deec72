/*
 * Runs as a single coroutine step that logs the pre-request state and reports the request URL time
 * with a code for that state. It then sends a message to the pull stream config. The owner, start
 * time and pre-request state are captured at construction and copied by create. invoke builds a
 * fresh instance and runs it with Unit. Nothing in the body suspends, so the whole step runs in
 * one call between the trace begin and end.
 */
package app.ui;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.game.broadcast.stream.quality.core.GameStreamQualityCenterImpl$startSpeedTestInternal$1$1", f = "GameStreamQualityCenterImpl.kt", l = {}, m = "invokeSuspend")
public final class StartSpeedTestCoroutine extends SuspendLambda implements Function2 {
    // Receives the request URL time report chosen in the body.
    public final StreamQualityCenter owner;
    public final long startTime;
    // May be null; then all three logged flags are null and the report code is 0.
    public final SpeedTestCallback preRequestState;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GameStreamQualityCenterImpl@d868.startSpeedTestInternal$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        StreamQualityCenter streamQualityCenter = this.owner;
        long time = this.startTime;
        SpeedTestCallback speedTestCallback = this.preRequestState;
        streamQualityCenter.getClass();
        StringBuilder builder = StringBuilderUtils.newBuilder().append("pre request state: isPreRequest = ");
        // FALSE when a callback exists and null when it does not; it is logged either way.
        Boolean isPreRequest = speedTestCallback != null ? Boolean.FALSE : null;
        StringBuilder failBuilder = builder.append(isPreRequest).append(", isPreRequestFail = ");
        Boolean isPreRequestFail = speedTestCallback != null ? Boolean.valueOf(speedTestCallback.isPreRequestFail) : null;
        StringBuilder expireBuilder = failBuilder.append(isPreRequestFail).append(", isPreRequestExpire = ");
        Boolean isPreRequestExpire = null;
        if (speedTestCallback != null) {
            isPreRequestExpire = Boolean.valueOf(speedTestCallback.isPreRequestExpire);
        }
        Logger26.log("speed_test", StringBuilderUtils.buildString(expireBuilder.append(isPreRequestExpire)));
        // The checks run in order, so the first true flag wins; a callback with both fail and
        // expire set to true reports 12.
        if (LiveUtilsKt.isTrue(isPreRequest)) {
            streamQualityCenter.reportRequestUrlTime(time, "11");
        } else if (LiveUtilsKt.isTrue(isPreRequestFail)) {
            streamQualityCenter.reportRequestUrlTime(time, "12");
        } else if (LiveUtilsKt.isTrue(isPreRequestExpire)) {
            streamQualityCenter.reportRequestUrlTime(time, "13");
        } else {
            // No callback, or a callback with both flags false, reports 0.
            streamQualityCenter.reportRequestUrlTime(time, "0");
        }
        IPullStreamService iPullStreamService = (IPullStreamService) ServiceManager2.getService(IPullStreamService.class);
        // Each lookup is null-checked, so without the service or its config the message is
        // skipped.
        if (iPullStreamService != null) {
            PlayerControlCallback playerControlCallback = iPullStreamService.getStreamConfig();
            if (playerControlCallback != null) {
                playerControlCallback.onMessage("video_pre_schedule_helper");
            }
        }
        Unit unit = Unit.INSTANCE;
        // Uses the same label as the begin call so the trace span closes.
        TraceLogger.end("GameStreamQualityCenterImpl@d868.startSpeedTestInternal$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke makes a new instance through create and runs it with Unit, which
        // throwOnFailure accepts.
        return ((StartSpeedTestCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StartSpeedTestCoroutine(StreamQualityCenter streamQualityCenter, long startTime, SpeedTestCallback speedTestCallback, Continuation<? super StartSpeedTestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = streamQualityCenter;
        this.startTime = startTime;
        this.preRequestState = speedTestCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the three captured values into the new instance; the scope object is not stored.
        return (Continuation<Unit>) (Continuation) new StartSpeedTestCoroutine(this.owner, this.startTime, this.preRequestState, (Continuation) continuation);
    }
}
