/*
 * Sends a "ttsocial_aiasst_source_icon_click" event carrying six captured string attributes
 * through AutoReplyTracker.reportEvent. The constructor captures the values, and create copies
 * them into a fresh instance for each invocation. invokeSuspend builds the attribute map and
 * reports it without deduplication, so every run produces one event.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportSourceIconClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class SourceIconClickReport extends SuspendLambda implements Function2 {
    public final String $chatType;
    public final String $conversationId;
    public final String $enterFrom;
    public final String $isSelf;
    public final String $replyMessageId;
    public final String $toUserId;

    // Parameters map by position to enter_from, chat_type, is_self, reply_message_id, to_user_id
    // and conversation_id. Swapping two strings here still compiles but mislabels the event.
    public SourceIconClickReport(String str, String str2, String str3, String str4, String str5, String str6, Continuation<? super SourceIconClickReport> continuation) {
        this.$enterFrom = str;
        this.$chatType = str2;
        this.$isSelf = str3;
        this.$replyMessageId = str4;
        this.$toUserId = str5;
        this.$conversationId = str6;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SourceIconClickReport(this.$enterFrom, this.$chatType, this.$isSelf, this.$replyMessageId, this.$toUserId, this.$conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object second, Object third) {
        // The body runs straight away on a fresh copy. It has no suspension point, so the result
        // is always Unit.INSTANCE.
        return ((SuspendContinuation) (Object) create(second, (Continuation) third)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "IMSmartReplyAnalysis@3a3f.reportSourceIconClick$1";
        TraceLogger.begin(str);
        COROUTINE_SUSPENDED.getCOROUTINE_SUSPENDED();
        ResultFrame.invoke(obj);
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        // The array size must match the six pairs filled below, so adding an attribute needs a
        // larger array.
        Pair[] pairArr = new Pair[6];
        String str2 = this.$enterFrom;
        pairArr[0] = new Pair("enter_from", str2);
        String str3 = this.$chatType;
        pairArr[1] = new Pair("chat_type", str3);
        String str4 = this.$isSelf;
        pairArr[2] = new Pair("is_self", str4);
        String str5 = this.$replyMessageId;
        pairArr[3] = new Pair("reply_message_id", str5);
        String str6 = this.$toUserId;
        pairArr[4] = new Pair("to_user_id", str6);
        String str7 = this.$conversationId;
        // Values are passed in unchanged, nulls included.
        pairArr[5] = new Pair("conversation_id", str7);
        Map mapOfPairs = MapUtilsKt.mapOfPairs((Pair[]) pairArr);
        String str8 = "ttsocial_aiasst_source_icon_click";
        autoReplyTracker.getClass();
        AutoReplyTracker.reportEvent(str8, mapOfPairs);
        Unit unit = Unit.INSTANCE;
        // The trace section is ended before the single return.
        TraceLogger.end(str);
        return unit;
    }
}
