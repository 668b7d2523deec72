/*
 * Reports the first display of a source icon for a given message id as a
 * "ttsocial_aiasst_source_icon_show" event. Each run adds the captured message id to the static
 * set AutoReplyTracker.sourceIconShownIds. Only when the id was not already there does it send six
 * string attributes through AutoReplyTracker.reportEvent. The set is shared by all instances, so
 * it is touched only while holding its lock.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportSourceIconShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class SourceIconShowReport extends SuspendLambda implements Function2 {
    public final String $chatType;
    public final String $conversationId;
    public final String $enterFrom;
    public final String $isSelf;
    // This id is used only as the deduplication key and is not among the reported attributes.
    public final long $messageId;
    public final String $replyMessageId;
    public final String $toUserId;

    // The long message id comes last, after six strings in the order enter_from, chat_type,
    // is_self, reply_message_id, to_user_id, conversation_id.
    public SourceIconShowReport(String str, String str2, String str3, String str4, String str5, String str6, long j, Continuation<? super SourceIconShowReport> continuation) {
        this.$enterFrom = str;
        this.$chatType = str2;
        this.$isSelf = str3;
        this.$replyMessageId = str4;
        this.$toUserId = str5;
        this.$conversationId = str6;
        this.$messageId = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SourceIconShowReport(this.$enterFrom, this.$chatType, this.$isSelf, this.$replyMessageId, this.$toUserId, this.$conversationId, this.$messageId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object second, Object third) {
        // The first argument is ignored, and a fresh copy built by create runs the body.
        return ((SuspendContinuation) (Object) create(second, (Continuation) third)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "IMSmartReplyAnalysis@3a3f.reportSourceIconShow$1";
        TraceLogger.begin(str);
        COROUTINE_SUSPENDED.getCOROUTINE_SUSPENDED();
        ResultFrame.invoke(obj);
        Set<Long> sourceIconShownIds = AutoReplyTracker.sourceIconShownIds;
        long j = this.$messageId;
        // Only the first show of a message's source icon is reported
        boolean added;
        // add returns false for a repeat, so showing message 7 twice yields one event. The id
        // stays recorded even if reportEvent later throws, and nothing here removes it.
        synchronized (sourceIconShownIds) {
            added = sourceIconShownIds.add(BoxingUtils.boxLong(j));
        }
        // A repeat still closes the trace section before returning.
        if (!added) {
            Unit unit4 = Unit.INSTANCE;
            TraceLogger.end(str);
            return unit4;
        }
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        // There is one slot for each of the six pairs below.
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
        pairArr[5] = new Pair("conversation_id", str7);
        Map mapOfPairs = MapUtilsKt.mapOfPairs((Pair[]) pairArr);
        String str8 = "ttsocial_aiasst_source_icon_show";
        autoReplyTracker.getClass();
        AutoReplyTracker.reportEvent(str8, mapOfPairs);
        Unit unit3 = Unit.INSTANCE;
        // The trace section is ended on this path as well as on the early return.
        TraceLogger.end(str);
        return unit3;
    }
}
