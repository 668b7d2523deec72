/*
 * Reports a click on the AI assistant chat's settings entry with where and how the user entered.
 * invoke clones the captured entry info through create and runs invokeSuspend. invokeSuspend reads
 * two mob values from the entry info and sends them through AutoReplyTracker.track.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIAsstChatSettingClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class SettingClickEvent extends CoroutineLambda implements Function2 {
    public final BotDetailCallback $enterInfo;

    public SettingClickEvent(BotDetailCallback enterInfo, ContinuationRef<? super SettingClickEvent> completion) {
        super(2, (ContinuationRef) completion);
        $enterInfo = enterInfo;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // Ignores value and builds a new instance holding the same entry info for the given
        // completion.
        return (ContinuationRef<Unit>) (ContinuationRef) new SettingClickEvent($enterInfo, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) create(p1, (ContinuationRef<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAIAsstChatSettingClick$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        BotDetailCallback info = $enterInfo;
        // The entry info is checked for null separately for each value, and each missing value
        // becomes an empty string.
        String enterFrom = info != null ? info.getToEnterFromMobValue() : null;
        if (enterFrom == null) {
            enterFrom = "";
        }
        BotDetailCallback info2 = $enterInfo;
        // enter_method follows the same rule, so a null entry info sends both keys as empty
        // strings.
        String enterMethod = info2 != null ? info2.getToEnterMethodMobValue() : null;
        if (enterMethod == null) {
            enterMethod = "";
        }
        AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
        Map<String, String> mapOfPairs = MapUtilsKt.mapOfPairs(
                new Pair("enter_from", enterFrom),
                new Pair("enter_method", enterMethod));
        AutoReplyTracker.track("ttsocial_aiasst_chat_setting_click", mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstChatSettingClick$1");
        return unit;
    }
}
