/*
 * Coroutine body that cancels the streaming voice-conversion connection held by a VoiceStream. It
 * logs the start, tells the stream's lifecycle listener about CANCEL if one is set, then asks
 * VEUtils.cancelStreamVCConnet to cancel the stored handle and logs the returned code together
 * with the handle and the current view's id.
 */
package app.ui;

import com.ss.android.vesdk.VEUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: StreamVCHandler.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.svc.StreamVCHandler$cancelStream$1", f = "StreamVCHandler.kt", l = {}, m = "invokeSuspend")
public final class StreamVCCancelTask extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final VoiceStream handler;

    public StreamVCCancelTask(VoiceStream handler, Continuation<? super StreamVCCancelTask> $completion) {
        super(2, (Continuation) $completion);
        this.handler = handler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new StreamVCCancelTask(this.handler, (Continuation) $completion);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        // invoke creates a fresh instance for the same handler and runs it at once; the context
        // holder passed in is not used by the body.
        return ((StreamVCCancelTask) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("StreamVCHandler@8f8c.cancelStream$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        ToolsLog.info("VoiceConversionStream", "cancelStream-->begin");
        LifecycleListener2 lifecycleListener = this.handler.lifecycleListener;
        if (lifecycleListener != null) {
            // The listener hears CANCEL before the native cancel runs, so it is notified even if
            // that call later fails or throws.
            lifecycleListener.onLifecycleEvent(LifecycleEvent2.CANCEL);
        }
        // The returned code is only logged; no branch depends on it, so the method ends the same
        // way whatever the cancel reports.
        int cancelResult = VEUtils.cancelStreamVCConnet(this.handler.handle);
        ToolsLog.info("VoiceConversionStream", "cancelStream-->cancelStreamVCConnet result:" + cancelResult + " handler:" + this.handler.handle + ",id:" + ViewUtils5.getCurrentView().getId());
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StreamVCHandler@8f8c.cancelStream$1");
        return unit;
    }
}
