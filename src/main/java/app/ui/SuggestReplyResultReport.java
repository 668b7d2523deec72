/*
 * Sends a "ttsocial_aiasst_suggestreply_result" event with six captured string attributes,
 * including the result value, through AutoReplyTracker.reportEvent. The constructor captures the
 * strings, and create copies them into a fresh instance per invocation. invokeSuspend builds the
 * map and reports it once, with no deduplication and no suspension.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$tryReportImSuggestReplyResult$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class SuggestReplyResultReport extends SuspendLambda implements Function2 {
    public final String $conversationId;
    public final String $enterFrom;
    public final String $inboxMode;
    public final String $replyMessageId;
    public final String $result;
    public final String $toUserId;

    // The positional order is enter_from, inbox_mode, reply_message_id, to_user_id,
    // conversation_id, result. create must keep the same order, or the attributes swap without any
    // error.
    public SuggestReplyResultReport(String str, String str2, String str3, String str4, String str5, String str6, Continuation<? super SuggestReplyResultReport> continuation) {
        this.$enterFrom = str;
        this.$inboxMode = str2;
        this.$replyMessageId = str3;
        this.$toUserId = str4;
        this.$conversationId = str5;
        this.$result = str6;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuggestReplyResultReport(this.$enterFrom, this.$inboxMode, this.$replyMessageId, this.$toUserId, this.$conversationId, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object second, Object third) {
        // A fresh copy is created and run immediately, and the first argument is ignored.
        return ((SuspendContinuation) (Object) create(second, (Continuation) third)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str4 = "IMSmartReplyAnalysis@3a3f.tryReportImSuggestReplyResult$1";
        TraceLogger.begin(str4);
        COROUTINE_SUSPENDED.getCOROUTINE_SUSPENDED();
        ResultFrame.invoke(obj);
        AutoReplyTracker autoReplyTracker = AutoReplyTracker.INSTANCE;
        Pair[] pairArr = new Pair[6];
        String str2 = this.$enterFrom;
        pairArr[0] = new Pair("enter_from", str2);
        String str3 = this.$inboxMode;
        pairArr[1] = new Pair("inbox_mode", str3);
        String str5 = this.$replyMessageId;
        pairArr[2] = new Pair("reply_message_id", str5);
        String str6 = this.$toUserId;
        pairArr[3] = new Pair("to_user_id", str6);
        String str7 = this.$conversationId;
        pairArr[4] = new Pair("conversation_id", str7);
        String str8 = this.$result;
        // The result string is reported unchanged, and a null is passed as is.
        pairArr[5] = new Pair("result", str8);
        Map mapOfPairs = MapUtilsKt.mapOfPairs((Pair[]) pairArr);
        String str9 = "ttsocial_aiasst_suggestreply_result";
        autoReplyTracker.getClass();
        // Every run reaches this call, so repeated results for the same reply each report.
        AutoReplyTracker.reportEvent(str9, mapOfPairs);
        Unit unit = Unit.INSTANCE;
        // This closes the trace section opened under the same name.
        TraceLogger.end(str4);
        return unit;
    }
}
