/*
 * A suspend lambda that the group inline trigger hands to StreakConsumeManager for the remind
 * in-app push scene. When run, it logs the trigger against the server message id and inserts the
 * remind push for the conversation. It returns the Boolean that insertRemindInAppPush gives back.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.SuspendContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.triggers.StreakGroupInlineTrigger$onReceiveCmdMsg$1", f = "StreakGroupInlineTrigger.kt", l = {}, m = "invokeSuspend")
public final class StreakGroupInlineTriggerAction extends CoroutineLambda implements Function1 {
    public final StreakActionType $actionType;
    public final StreakCmd $cmd;
    public final String $convId;
    public final Map<String, String> $extras;
    public final StreakData $streakData;

    @Override
    public final CoroutineContinuation<Unit> create(CoroutineContinuation<?> continuation) {
        // Copies every captured value into a new instance bound to the given continuation, so each
        // run starts from the same inputs.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StreakGroupInlineTriggerAction(this.$streakData, this.$cmd, this.$actionType, this.$convId, this.$extras, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Builds a fresh instance and runs its body at once with Unit. The body has no suspension
        // point, so the push result is returned directly.
        return ((SuspendContinuation) (Object) create((CoroutineContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StreakGroupInlineTrigger@b501.onReceiveCmdMsg$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before any logging or insertion happens.
        ResultUtils.throwOnFailure($result);
        StreakData streakData = this.$streakData;
        String str = streakData.serverMsgId;
        if (str == null) {
            // The fallback id is used only for the trigger log. insertRemindInAppPush still
            // receives the raw serverMsgId, which may be null.
            str = "default_uniqueId_value";
        }
        StreakTriggerLogger.logTrigger(str, StreakConsumeScene.REMIND_IN_APP_PUSH.toString(), this.$cmd, this.$actionType, streakData.convId);
        Boolean result = StreakRemindPushHelper.INSTANCE.insertRemindInAppPush(this.$convId, this.$streakData.serverMsgId, this.$extras);
        TraceLogger.end("StreakGroupInlineTrigger@b501.onReceiveCmdMsg$1");
        return result;
    }

    public StreakGroupInlineTriggerAction(StreakData streakData, StreakCmd streakCmd, StreakActionType streakActionType, String str, Map<String, String> map, CoroutineContinuation<? super StreakGroupInlineTriggerAction> continuation) {
        // Arity 1 matches the single continuation argument that invoke takes.
        super(1, (CoroutineContinuation) continuation);
        this.$streakData = streakData;
        this.$cmd = streakCmd;
        this.$actionType = streakActionType;
        this.$convId = str;
        this.$extras = map;
    }
}
