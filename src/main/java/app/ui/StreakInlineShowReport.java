/*
 * Coroutine body that sends one streak_inline_message_show event for a conversation. invokeSuspend
 * loads streak and pet data by conversation id and builds a map with the message scene, entry
 * source, conversation id and conversation type. It then passes the map to
 * StreakAnalyticsUtil.fillAnalyticsParams for the status fields and hands it to the event sender.
 * The four final fields hold the captured inputs, and create copies them into each new instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * 上报 streak_inline_message_show 事件，附带会话信息以及火花、孵化器的状态
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakInlineAnalytics$reportStreakInlineMessageShow$1", f = "StreakInlineAnalytics.kt", l = { }, m = "invokeSuspend")
public final class StreakInlineShowReport extends CoroutineLambda implements Function2 {
    public final ChatSourceType enterFrom;
    public final EventSender eventSender;
    public final String conversationId;
    public final String msgScene;

    /**
     * @param conversationId 会话id
     * @param message 消息类型
     * @param enterFrom 进入会话的来源
     * @param eventSender 上报事件具体实现
     * @param completion 协程的续体
     */
    public StreakInlineShowReport(String conversationId, String message,
                                  ChatSourceType enterFrom, EventSender eventSender,
                                  CoroutineContinuation<? super StreakInlineShowReport> completion) {
        // Arity 2 matches Function2, since invoke takes a scope and a completion continuation.
        super(2, (CoroutineContinuation) completion);
        this.conversationId = conversationId;
        this.msgScene = message;
        this.enterFrom = enterFrom;
        this.eventSender = eventSender;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // Builds a fresh instance with the same captured values and the given completion; the obj
        // argument is not used.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StreakInlineShowReport(this.conversationId, this.msgScene,
                this.enterFrom, this.eventSender, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakInlineAnalytics@ca80.reportStreakInlineMessageShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        CoroutineResults.throwOnFailure(obj);

        StreakDataCache streakDataCache = StreakDataCache.INSTANCE;
        String convId = conversationId;
        streakDataCache.getClass();
        StreakData streakData = StreakDataCache.getStreakData(convId);
        StreakPetData petData = StreakPetRepository.INSTANCE.getPetData(conversationId);

        // The map must be mutable because fillAnalyticsParams adds the status entries to it.
        Map params = MapUtilsKt.mutableMapOf(new Pair[]{
                new Pair(StreakInlineKey.MSG_SCENE.getValue(), msgScene),                      //消息类型
                new Pair(StreakInlineKey.ENTER_FROM.getValue(), enterFrom.getValue()),         //会话进入来源
                new Pair(StreakInlineKey.CONVERSATION_ID.getValue(), conversationId),          //会话ID
                new Pair(StreakInlineKey.CONVERSATION_TYPE.getValue(),                         //会话类型
                        String.valueOf(StreakUtils.getConversationType(conversationId)))
        });

        StreakAnalyticsUtil.fillAnalyticsParams(params, conversationId, streakData, petData);

        eventSender.sendEvent("streak_inline_message_show", params);
        Unit unit = Unit.INSTANCE;

        TraceLogger.end("StreakInlineAnalytics@ca80.reportStreakInlineMessageShow$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance and runs its body at once; invokeSuspend has no suspension point,
        // so this returns Unit directly.
        return ((BaseContinuation) create(scope, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
