/*
 * Coroutine body that records group shot settings for a newly created group chat. invoke builds a
 * fresh task carrying the same conversation and template ids and runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed incoming result, builds a log string, and calls traceCall. It
 * then passes the conversation id to ImSettingsHelper.isSettingMatch under two keys, between
 * matching trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.exp.groupshot.AIGroupShotConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigroupshot.AIGroupShotUtil$setTemplateForNewGroupChatCreation$1", f = "AIGroupShotUtil.kt", l = {}, m = "invokeSuspend")
public final class SetGroupChatTemplateTask extends SuspendTaskBase implements Function1 {

    public final String convId;
    public final String templateId;

    // The continuation is handed to the base class; the two ids are kept for create to copy.
    public SetGroupChatTemplateTask(String convId, String templateId, ContinuationHandle<? super SetGroupChatTemplateTask> continuation) {
        super(1, (ContinuationHandle) continuation);
        this.convId = convId;
        this.templateId = templateId;
    }

    @Override
    public final ContinuationHandle<Unit> create(ContinuationHandle<?> continuation) {
        // Each call yields a new task with the same ids, so one task object can be started more
        // than once.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new SetGroupChatTemplateTask(this.convId, this.templateId, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the continuation; Unit is passed in as the starting result.
        return ((SetGroupChatTemplateTask) create((ContinuationHandle) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGroupShotUtil@623c.setTemplateForNewGroupChatCreation$1");
        CoroutineMarkers.suspended();
        // Throws if the incoming result is a failure, before any setting is touched.
        ResultUtils.throwOnFailure(obj);
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("setTemplateForNewGroupChatCreation convId:").append(this.convId).append(", templateId:").append(this.templateId));
        GroupShotMessageHelper.traceCall();
        String str = this.convId;
        String str2 = this.templateId;
        ImSettingsHelper.isSettingMatch(str, "KEY_AI_GROUP_SHOT_CREATE_NEW_GROUP_CHAT_PRESELECTED_TEMPLATE", str2);
        // The remaining count starts at the config maximum, passed as a decimal string; a maximum
        // of 3 becomes "3".
        ImSettingsHelper.isSettingMatch(this.convId, "KEY_AI_GROUP_SHOT_CREATE_NEW_GROUP_CHAT_DISPLAY_COUNT_REMAINING", String.valueOf(((AIGroupShotConfig) GroupShotMessageHelper.configHolder.getValue()).getCreateGroupBannerMaxShowCount()));
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the start under the same label.
        TraceLogger.end("AIGroupShotUtil@623c.setTemplateForNewGroupChatCreation$1");
        return unit;
    }
}
