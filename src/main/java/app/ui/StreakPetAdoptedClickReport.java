/*
 * Sends the streak_pet_adopted_inline_message_click event through an EventSender supplied by the
 * caller, from a coroutine body that never suspends. invokeSuspend builds a map with two fixed
 * entries, adds the conversation's fields and sends it. invoke runs a fresh copy that create
 * builds with the same sender and conversation.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakPetAnalytics$reportStreakPetAdoptedInlineMessageClick$1", f = "StreakPetAnalytics.kt", l = {}, m = "invokeSuspend")
public final class StreakPetAdoptedClickReport extends SuspendLambda implements Function2 {
    // Captured at construction and passed unchanged to each copy that create makes.
    public final EventSender sender;
    public final String conversationId;

    public StreakPetAdoptedClickReport(EventSender eventSender, String conversationId, Continuation<? super StreakPetAdoptedClickReport> continuation) {
        super(2, (Continuation) continuation);
        this.sender = eventSender;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakPetAdoptedClickReport(this.sender, this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BaseContinuation) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StreakPetAnalytics@6f57.reportStreakPetAdoptedInlineMessageClick$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        EventSender eventSender = this.sender;
        // Both entries are constants. Every event of this kind carries enter_from chat and action
        // streak_pet_panel, while the inline show report takes enter_from from its scene.
        Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair("enter_from", "chat"), new Pair("action", "streak_pet_panel"));
        // The conversation's fields are added to the two constant entries. No
        // StreakEventReporter.report step runs here, so the map goes straight to sendEvent.
        StreakDayUtils.putConversationParams(this.conversationId, mutableMapOf);
        eventSender.sendEvent("streak_pet_adopted_inline_message_click", mutableMapOf);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetAnalytics@6f57.reportStreakPetAdoptedInlineMessageClick$1");
        return unit;
    }
}
