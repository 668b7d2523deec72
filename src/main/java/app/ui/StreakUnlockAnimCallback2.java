/*
 * A one-argument suspend lambda that captures the old and new streak data, command, action type,
 * triggers, conversation id and session id. When run, it logs a full-animation trigger and returns
 * the Boolean from shouldTriggerUnlockAnim. It has no suspension point, so invokeSuspend runs
 * straight through. invoke makes a fresh instance through create and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.triggers.StreakUnlockAnimTrigger$onReceiveCmdMsg$2", f = "StreakUnlockAnimTrigger.kt", l = {}, m = "invokeSuspend")
public final class StreakUnlockAnimCallback2 extends SuspendLambda implements Function1 {
    public final StreakData $newData;
    public final StreakData $oldData;
    public final String $sessionId;
    public final String $convId;
    public final StreakTriggers $triggers;
    public final StreakActionType $actionType;
    public final StreakCmd $cmd;

    public StreakUnlockAnimCallback2(final StreakData newData, final StreakCmd cmd, final StreakActionType actionType, final StreakTriggers triggers, final String $convId, final String $sessionId, final StreakData oldData, final Continuation<? super StreakUnlockAnimCallback2> $completion) {
        super(1, (Continuation)$completion);
        this.$newData = newData;
        this.$cmd = cmd;
        this.$actionType = actionType;
        this.$triggers = triggers;
        this.$convId = $convId;
        this.$sessionId = $sessionId;
        this.$oldData = oldData;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        TraceLogger.begin("StreakUnlockAnimTrigger@8fc0.onReceiveCmdMsg$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows at once if the resumed value carries a failure, before anything is logged.
        ResultKt.throwOnFailure($result);
        // When the new data has no server message id, the log uses "default_uniqueId_value" as the
        // unique id.
        StreakTriggerLogger.logTrigger(this.$newData.serverMsgId == null ? "default_uniqueId_value" : this.$newData.serverMsgId, TriggerType.FULL_ANIMATION.toString(), this.$cmd, this.$actionType, this.$newData.convId);
        this.$triggers.getClass();
        // The decision uses the captured convId, while the log line above uses the convId stored
        // in the new data.
        Boolean bl = StreakTriggers.shouldTriggerUnlockAnim(this.$convId, this.$sessionId, this.$oldData, this.$newData);
        TraceLogger.end("StreakUnlockAnimTrigger@8fc0.onReceiveCmdMsg$2");
        return bl;
    }

    @Override
    public final Continuation<Unit> create(final Continuation<?> $completion) {
        // Each create copies every capture into a new instance with the new completion, so
        // repeated invocations do not share state.
        return (Continuation<Unit>)(Continuation)new StreakUnlockAnimCallback2(this.$newData, this.$cmd, this.$actionType, this.$triggers, this.$convId, this.$sessionId, this.$oldData, (Continuation)$completion);
    }

    @Override
    public final Object invoke(final Object p1) {
        // Runs the fresh copy synchronously with Unit as the resumed value and returns its
        // Boolean.
        return ((ContinuationImpl)(Object)this.create((Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }
}
