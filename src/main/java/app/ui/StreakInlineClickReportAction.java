/*
 * Coroutine body that sends a "streak_inline_message_click" event for one conversation. invoke
 * creates a fresh instance with the supplied continuation and runs invokeSuspend. invokeSuspend
 * looks up the conversation's streak and pet data and builds a map of scene, entry source,
 * conversation id and conversation type. StreakAnalyticsUtil then gets the map, and the map is
 * sent.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakInlineAnalytics$reportStreakInlineMessageActionClick$1", f = "StreakInlineAnalytics.kt", l = {}, m = "invokeSuspend")
public final class StreakInlineClickReportAction extends SuspendLambda implements Function2 {
    public final ChatSourceType enterType;
    public final String conversationId;
    public final String msgScene;
    public final EventSender eventSender;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StreakInlineAnalytics@ca80.reportStreakInlineMessageActionClick$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Both lookups are keyed by the conversation id. Their results are handed unchanged to
        // fillAnalyticsParams together with the map.
        StreakData streakDataOrNull = StreakDataStore.getStreakData(this.conversationId);
        StreakPetData streakPetDataOrNull = StreakPetRepository.getPetData(this.conversationId);
        // The map is mutable so that fillAnalyticsParams, which receives it, can change it before
        // this same map is sent.
        Map mutableMapOf = MapUtilsKt.mutableMapOf(
                new Pair<>(StreakAnalyticsKey.MSG_SCENE.getValue(), this.msgScene),
                new Pair<>(StreakAnalyticsKey.ENTER_FROM.getValue(), this.enterType.getValue()),
                new Pair<>(StreakAnalyticsKey.CONVERSATION_ID.getValue(), this.conversationId),
                new Pair<>(StreakAnalyticsKey.CONVERSATION_TYPE.getValue(), String.valueOf(ConversationTypeUtil.getConversationType(this.conversationId)))
        );
        StreakAnalyticsUtil.fillAnalyticsParams(mutableMapOf, this.conversationId, streakDataOrNull, streakPetDataOrNull);
        this.eventSender.sendEvent("streak_inline_message_click", mutableMapOf);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakInlineAnalytics@ca80.reportStreakInlineMessageActionClick$1");
        return unit;
    }

    // Arity 2 goes to the superclass, matching the two arguments that invoke takes.
    public StreakInlineClickReportAction(String conversationId, String msgScene, ChatSourceType enterType, EventSender eventSender, Continuation<? super StreakInlineClickReportAction> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = conversationId;
        this.msgScene = msgScene;
        this.enterType = enterType;
        this.eventSender = eventSender;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the four captured fields, so each new call gets its own continuation.
        return (Continuation<Unit>) (Continuation) new StreakInlineClickReportAction(this.conversationId, this.msgScene, this.enterType, this.eventSender, (Continuation) continuation);
    }
}
