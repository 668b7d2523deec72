/*
 * A suspend lambda that the one-to-one inline trigger queues with StreakConsumeManager for the
 * remind in-app push scene. When run, it logs the trigger under the server message id, or a fixed
 * fallback id, and inserts the remind push for the captured conversation and extras. Its result is
 * the Boolean from insertRemindInAppPush.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.SuspendContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.triggers.StreakSingleInlineTrigger$onReceiveCmdMsg$1", f = "StreakSingleInlineTrigger.kt", l = {}, m = "invokeSuspend")
public final class StreakSingleInlineTriggerAction extends CoroutineLambda implements Function1 {
    public final StreakActionType $actionType;
    public final StreakCmd $cmd;
    public final String $convId;
    public final Map<String, String> $extras;
    public final StreakData $streakData;

    @Override
    public final CoroutineContinuation<Unit> create(CoroutineContinuation<?> continuation) {
        // Makes a new instance holding the same captured command, action type, id, extras and
        // data, bound to the given continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StreakSingleInlineTriggerAction(this.$streakData, this.$cmd, this.$actionType, this.$convId, this.$extras, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Runs a fresh copy at once with Unit. No step in the body suspends, so the push result is
        // returned directly.
        return ((SuspendContinuation) (Object) create((CoroutineContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StreakSingleInlineTrigger@252b.onReceiveCmdMsg$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failure carried in the resume value is rethrown before anything is logged or inserted.
        ResultUtils.throwOnFailure($result);
        StreakData streakData = this.$streakData;
        String str = streakData.serverMsgId;
        if (str == null) {
            // The fallback only keeps the trigger log keyed. The push insertion below still
            // receives the original serverMsgId, which can be null.
            str = "default_uniqueId_value";
        }
        StreakTriggerLogger.logTrigger(str, StreakConsumeScene.REMIND_IN_APP_PUSH.toString(), this.$cmd, this.$actionType, streakData.convId);
        String str2 = this.$convId;
        String str3 = this.$streakData.serverMsgId;
        Map<String, String> map = this.$extras;
        Boolean result = StreakRemindPushHelper.INSTANCE.insertRemindInAppPush(str2, str3, map);
        TraceLogger.end("StreakSingleInlineTrigger@252b.onReceiveCmdMsg$1");
        return result;
    }

    public StreakSingleInlineTriggerAction(StreakData streakData, StreakCmd streakCmd, StreakActionType streakActionType, String str, Map<String, String> map, CoroutineContinuation<? super StreakSingleInlineTriggerAction> continuation) {
        // Arity 1: invoke takes just the continuation.
        super(1, (CoroutineContinuation) continuation);
        this.$streakData = streakData;
        this.$cmd = streakCmd;
        this.$actionType = streakActionType;
        this.$convId = str;
        this.$extras = map;
    }
}
