/*
 * A suspend lambda for the FULL_ANIMATION consume scene. It logs the trigger under the new data's
 * server message id, then asks StreakTriggers.shouldTriggerUnlockAnim whether the unlock animation
 * should play, given the conversation id, a uuid, the old data and the new data. That Boolean is
 * the lambda's result, and nothing in the body suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.SuspendContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.triggers.StreakUnlockAnimTrigger$onReceiveCmdMsg$1", f = "StreakUnlockAnimTrigger.kt", l = {}, m = "invokeSuspend")
public final class StreakUnlockAnimTriggerAction extends CoroutineLambda implements Function1 {
    public final StreakActionType $actionType;
    public final StreakCmd $cmd;
    public final String $convId;
    public final StreakData $oldData;
    public final String $uuid;
    public final StreakData $streakData;
    public final StreakTriggers trigger;

    @Override
    public final CoroutineContinuation<Unit> create(CoroutineContinuation<?> continuation) {
        // Copies all seven captured values, including the trigger and the old data, into a new
        // instance bound to the given continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StreakUnlockAnimTriggerAction(this.$streakData, this.$cmd, this.$actionType, this.trigger, this.$convId, this.$uuid, this.$oldData, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Creates a fresh copy and runs its body at once with Unit as the resume value.
        return ((SuspendContinuation) (Object) create((CoroutineContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StreakUnlockAnimTrigger@8fc0.onReceiveCmdMsg$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows a failed resume value before the log and the check run.
        ResultUtils.throwOnFailure($result);
        StreakData streakData = this.$streakData;
        String str = streakData.serverMsgId;
        if (str == null) {
            // This fallback id is used only for the trigger log line.
            str = "default_uniqueId_value";
        }
        StreakTriggerLogger.logTrigger(str, StreakConsumeScene.FULL_ANIMATION.toString(), this.$cmd, this.$actionType, streakData.convId);
        StreakTriggers streakTriggers = this.trigger;
        String str2 = this.$convId;
        String str3 = this.$uuid;
        StreakData streakData2 = this.$oldData;
        StreakData streakData3 = this.$streakData;
        streakTriggers.getClass();
        // Argument order is id, uuid, old data, then new data. $streakData is the new data, and it
        // is also the data whose message id was logged.
        Boolean result = StreakTriggers.shouldTriggerUnlockAnim(str2, str3, streakData2, streakData3);
        TraceLogger.end("StreakUnlockAnimTrigger@8fc0.onReceiveCmdMsg$1");
        return result;
    }

    public StreakUnlockAnimTriggerAction(StreakData streakData, StreakCmd streakCmd, StreakActionType streakActionType, StreakTriggers streakTriggers, String str, String str2, StreakData streakData2, CoroutineContinuation<? super StreakUnlockAnimTriggerAction> continuation) {
        // Arity 1 matches invoke's single continuation parameter.
        super(1, (CoroutineContinuation) continuation);
        this.$streakData = streakData;
        this.$cmd = streakCmd;
        this.$actionType = streakActionType;
        this.trigger = streakTriggers;
        this.$convId = str;
        this.$uuid = str2;
        this.$oldData = streakData2;
    }
}
