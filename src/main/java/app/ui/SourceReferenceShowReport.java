/*
 * Reports the first display of a source reference within a conversation as a
 * "ttsocial_aiasst_source_reference_show" event. invokeSuspend joins the conversation id and
 * reference id into a string key and adds it to the static set
 * AutoReplyTracker.sourceReferenceShownKeys under that set's lock. Only for a new key does it send
 * eight string attributes through AutoReplyTracker.reportEvent. The same reference shown in
 * another conversation gets a different key and is reported again.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportSourceReferenceShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class SourceReferenceShowReport extends SuspendLambda implements Function2 {
    public final String $chatType;
    public final String $conversationId;
    public final String $enterFrom;
    public final String $isSelf;
    public final String $referenceContentType;
    // This id is used only in the deduplication key and is not sent as an attribute.
    public final String $referenceId;
    public final String $referenceType;
    public final String $replyMessageId;
    public final String $toUserId;

    // The order is conversation id, reference id, enter_from, chat_type, is_self, reference type,
    // reference content type, reply message id, then to user id. create repeats exactly this
    // order.
    public SourceReferenceShowReport(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, Continuation<? super SourceReferenceShowReport> continuation) {
        this.$conversationId = str;
        this.$referenceId = str2;
        this.$enterFrom = str3;
        this.$chatType = str4;
        this.$isSelf = str5;
        this.$referenceType = str6;
        this.$referenceContentType = str7;
        this.$replyMessageId = str8;
        this.$toUserId = str9;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SourceReferenceShowReport(this.$conversationId, this.$referenceId, this.$enterFrom, this.$chatType, this.$isSelf, this.$referenceType, this.$referenceContentType, this.$replyMessageId, this.$toUserId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object second, Object third) {
        return ((SuspendContinuation) (Object) create(second, (Continuation) third)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "IMSmartReplyAnalysis@3a3f.reportSourceReferenceShow$1";
        TraceLogger.begin(str);
        COROUTINE_SUSPENDED.getCOROUTINE_SUSPENDED();
        ResultFrame.invoke(obj);
        // The pooled builder is handed back by toStringAndRecycle below and is not used after
        // that.
        StringBuilder stringBuilder = StringBuilderPool.obtain();
        String str2 = this.$conversationId;
        // Null ids become empty strings in the key. Conversation "c1" with reference "r9" gives
        // "c1_r9", and a null conversation with "r9" gives "_r9".
        if (str2 == null) {
            str2 = "";
        }
        stringBuilder = stringBuilder.append(str2);
        stringBuilder.append('_');
        String str5 = this.$referenceId;
        if (str5 == null) {
            str5 = "";
        }
        stringBuilder.append(str5);
        String string = StringBuilderPool.toStringAndRecycle(stringBuilder);
        Set<String> sourceReferenceShownKeys = AutoReplyTracker.sourceReferenceShownKeys;
        // Only the first show of a reference in a conversation is reported
        boolean added;
        // add returns false when the key was seen before. The key is kept even if reportEvent
        // throws.
        synchronized (sourceReferenceShownKeys) {
            added = sourceReferenceShownKeys.add(string);
        }
        if (!added) {
            Unit unit4 = Unit.INSTANCE;
            TraceLogger.end(str);
            return unit4;
        }
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        Pair[] pairArr = new Pair[8];
        String str3 = this.$conversationId;
        // This attribute uses the raw conversation id, so a null stays null here even though the
        // key used an empty string.
        pairArr[0] = new Pair("conversation_id", str3);
        String str4 = this.$enterFrom;
        pairArr[1] = new Pair("enter_from", str4);
        String str6 = this.$chatType;
        pairArr[2] = new Pair("chat_type", str6);
        String str7 = this.$isSelf;
        pairArr[3] = new Pair("is_self", str7);
        String str8 = this.$referenceType;
        pairArr[4] = new Pair("reference_type", str8);
        String str9 = this.$referenceContentType;
        pairArr[5] = new Pair("reference_content_type", str9);
        String str10 = this.$replyMessageId;
        pairArr[6] = new Pair("reply_message_id", str10);
        String str11 = this.$toUserId;
        pairArr[7] = new Pair("to_user_id", str11);
        Map mapOfPairs = MapUtilsKt.mapOfPairs((Pair[]) pairArr);
        String str12 = "ttsocial_aiasst_source_reference_show";
        autoReplyTracker.getClass();
        AutoReplyTracker.reportEvent(str12, mapOfPairs);
        Unit unit3 = Unit.INSTANCE;
        // Both the repeat path and this path end the trace before returning Unit.
        TraceLogger.end(str);
        return unit3;
    }
}
