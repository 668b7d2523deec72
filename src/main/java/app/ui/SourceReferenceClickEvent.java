/*
 * Reports a click on a source reference shown for an AI assistant reply. The caller supplies all
 * eight values already as strings. invoke clones them through create and runs invokeSuspend.
 * invokeSuspend places each value under its own key and sends the map through
 * AutoReplyTracker.track without checking or changing any value.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$reportSourceReferenceClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class SourceReferenceClickEvent extends CoroutineLambda implements Function2 {
    public final String $conversationId;
    public final String $enterFrom;
    public final String $chatType;
    public final String $isSelf;
    public final String $referenceType;
    public final String $referenceContentType;
    public final String $replyMessageId;
    public final String $toUserId;

    public SourceReferenceClickEvent(String conversationId, String enterFrom, String chatType, String isSelf, String referenceType, String referenceContentType, String replyMessageId, String toUserId, ContinuationRef<? super SourceReferenceClickEvent> completion) {
        super(2, (ContinuationRef) completion);
        $conversationId = conversationId;
        $enterFrom = enterFrom;
        $chatType = chatType;
        $isSelf = isSelf;
        $referenceType = referenceType;
        $referenceContentType = referenceContentType;
        $replyMessageId = replyMessageId;
        $toUserId = toUserId;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // Ignores value and copies all eight captured strings, in constructor order, into a new
        // instance for the given completion.
        return (ContinuationRef<Unit>) (ContinuationRef) new SourceReferenceClickEvent($conversationId, $enterFrom, $chatType, $isSelf, $referenceType, $referenceContentType, $replyMessageId, $toUserId, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) create(p1, (ContinuationRef<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.reportSourceReferenceClick$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        AutoReplyTracker tracker = AutoReplyTracker.INSTANCE;
        // The array has one slot per captured field, and every slot is filled before mapOfPairs
        // receives it.
        Pair[] pairs = new Pair[8];
        // Values are not checked, so a null field is passed on as given, unlike the empty-string
        // fallbacks in the click events.
        pairs[0] = new Pair("conversation_id", $conversationId);
        pairs[1] = new Pair("enter_from", $enterFrom);
        pairs[2] = new Pair("chat_type", $chatType);
        pairs[3] = new Pair("is_self", $isSelf);
        pairs[4] = new Pair("reference_type", $referenceType);
        pairs[5] = new Pair("reference_content_type", $referenceContentType);
        pairs[6] = new Pair("reply_message_id", $replyMessageId);
        pairs[7] = new Pair("to_user_id", $toUserId);
        Map map = MapUtilsKt.mapOfPairs(pairs);
        AutoReplyTracker.track("ttsocial_aiasst_source_reference_click", map);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.reportSourceReferenceClick$1");
        return unit;
    }
}
