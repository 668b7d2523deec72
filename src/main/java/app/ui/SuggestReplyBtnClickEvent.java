/*
 * Reports a click on the AI assistant chat's suggest-reply toggle with the entry source and the
 * new state. invoke clones the captured entry info and flag through create and runs invokeSuspend.
 * invokeSuspend builds a two-key map for AutoReplyTracker.track.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportAIAsstChatSuggestReplyBtnClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class SuggestReplyBtnClickEvent extends CoroutineLambda implements Function2 {
    public final BotDetailCallback $enterInfo;
    public final boolean $isOn;

    public SuggestReplyBtnClickEvent(BotDetailCallback enterInfo, boolean isOn, ContinuationRef<? super SuggestReplyBtnClickEvent> completion) {
        super(2, (ContinuationRef) completion);
        $enterInfo = enterInfo;
        $isOn = isOn;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // Ignores value and rebuilds the lambda with the same entry info and flag, bound to the
        // new completion.
        return (ContinuationRef<Unit>) (ContinuationRef) new SuggestReplyBtnClickEvent($enterInfo, $isOn, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) create(p1, (ContinuationRef<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportAIAsstChatSuggestReplyBtnClick$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        BotDetailCallback info = $enterInfo;
        // A null entry info and a null mob value both give an empty enter_from instead of null.
        String enterFrom = info != null ? info.getToEnterFromMobValue() : null;
        if (enterFrom == null) {
            enterFrom = "";
        }
        AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
        Map<String, String> mapOfPairs = MapUtilsKt.mapOfPairs(
                new Pair("enter_from", enterFrom),
                new Pair("to_status", $isOn ? "on" : "off"));
        AutoReplyTracker.track("ttsocial_aiasst_chat_suggest_reply_btn_click", mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportAIAsstChatSuggestReplyBtnClick$1");
        return unit;
    }
}
