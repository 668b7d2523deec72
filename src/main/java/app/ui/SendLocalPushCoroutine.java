/*
 * Coroutine body that builds a push request from the supplied block and sends it through the
 * service proxy. When the send succeeds, it records in AlveVexBuilder.lastPushState that the
 * repost push was shown. It finishes in a single pass without suspending, and the work is wrapped
 * in a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

import app.alvevex.AlveVexBuilder;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.publish.inspirerepost.PostPushManager$sendLocalPushInternal$1", f = "PostPushManager.kt", l = {}, m = "invokeSuspend")
public final class SendLocalPushCoroutine extends SuspendLambdaBase implements Function2 {
    public final Function0<AlveVexRequest> $block;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit.
        // create ignores the first argument.
        return ((ContinuationBase) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SendLocalPushCoroutine(Function0<AlveVexRequest> function0, ContinuationHandle<? super SendLocalPushCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.$block = function0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PostPushManager@4f06.sendLocalPushInternal$1");
        CoroutineMarkers.suspended();
        // Rethrows first if the resumed result carries a failure, so no request is built in that
        // case.
        ResultUtils.throwOnFailure(obj);
        AlveVexRequest alveVexRequest = this.$block.invoke();
        // A false result from sendPush leaves lastPushState unchanged.
        if (AlveVexServiceProxy.INSTANCE.sendPush(alveVexRequest)) {
            AlveVexBuilder.lastPushState = PushShowState.REPOST_PUSH_SHOWN;
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PostPushManager@4f06.sendLocalPushInternal$1");
        return unit;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // Copies only the block, so each call yields an independent instance tied to the new
        // continuation.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new SendLocalPushCoroutine(this.$block, (ContinuationHandle) continuation);
    }
}
