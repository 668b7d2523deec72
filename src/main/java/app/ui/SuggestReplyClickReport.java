/*
 * Sends a "ttsocial_aiasst_suggestreply_click" event on every run, with five captured strings plus
 * a chat type and conversation id taken from the captured conversation. The chat type comes from
 * AutoReplyTracker.getChatType and the id from the conversation itself, both read when the body
 * runs. No deduplication applies, so repeated clicks each report.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$tryReportImSuggestReplyClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class SuggestReplyClickReport extends SuspendLambda implements Function2 {
    // This must be non-null when the body runs, since getConversationId is called on it.
    public final Conversation3 $conversation;
    public final String $enterFrom;
    public final String $inboxMode;
    public final String $rankNum;
    public final String $replyMessageId;
    public final String $toUserId;

    // The strings arrive as enter_from, inbox_mode, reply_message_id, to_user_id and rank_num,
    // followed by the conversation.
    public SuggestReplyClickReport(String str, String str2, String str3, String str4, String str5, Conversation3 conversation3, Continuation<? super SuggestReplyClickReport> continuation) {
        this.$enterFrom = str;
        this.$inboxMode = str2;
        this.$replyMessageId = str3;
        this.$toUserId = str4;
        this.$rankNum = str5;
        this.$conversation = conversation3;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuggestReplyClickReport(this.$enterFrom, this.$inboxMode, this.$replyMessageId, this.$toUserId, this.$rankNum, this.$conversation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object second, Object third) {
        // create ignores the first argument, and the fresh copy runs at once without suspending.
        return ((SuspendContinuation) (Object) create(second, (Continuation) third)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "IMSmartReplyAnalysis@3a3f.tryReportImSuggestReplyClick$1";
        TraceLogger.begin(str);
        COROUTINE_SUSPENDED.getCOROUTINE_SUSPENDED();
        ResultFrame.invoke(obj);
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        Pair[] pairArr = new Pair[7];
        String str2 = this.$enterFrom;
        pairArr[0] = new Pair("enter_from", str2);
        String str3 = this.$inboxMode;
        pairArr[1] = new Pair("inbox_mode", str3);
        String str4 = this.$replyMessageId;
        pairArr[2] = new Pair("reply_message_id", str4);
        String str5 = this.$toUserId;
        pairArr[3] = new Pair("to_user_id", str5);
        String str6 = this.$rankNum;
        // rank_num is passed through unchanged and may be null.
        String mapOfPairs2 = str6 == null ? null : str6;
        pairArr[4] = new Pair("rank_num", mapOfPairs2);
        autoReplyTracker.getClass();
        // Chat type is derived from the conversation here, whereas the icon and reference reports
        // take it as a passed-in string.
        String chatType = AutoReplyTracker.getChatType(this.$conversation);
        pairArr[5] = new Pair("chat_type", chatType);
        String conversationId = this.$conversation.getConversationId();
        pairArr[6] = new Pair("conversation_id", conversationId);
        Map mapOfPairs = MapUtilsKt.mapOfPairs((Pair[]) pairArr);
        String str8 = "ttsocial_aiasst_suggestreply_click";
        // The event is sent once for this invocation, with seven attributes.
        AutoReplyTracker.reportEvent(str8, mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit;
    }
}
