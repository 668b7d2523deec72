/*
 * Fetches the current state from the instant clone service proxy as one coroutine step and returns
 * it boxed as an Integer. This is the same read that ShowStateCoroutine performs. create ignores
 * its first argument and builds a fresh stateless instance, and invoke runs it with Unit without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$show$1$2$1$state$1",
        f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class ShowStateSecondCoroutine extends SuspendLambda implements Function2 {

    public ShowStateSecondCoroutine(Continuation<? super ShowStateSecondCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowStateSecondCoroutine((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowStateSecondCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InstantVoiceCloneView@888c.show$1$2$1$state$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // invokeSuspend must return Object, so the int is boxed, and that Integer is handed back
        // to the awaiting caller.
        Integer state = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.getCurrentState());
        TraceLogger.end("InstantVoiceCloneView@888c.show$1$2$1$state$1");
        return state;
    }
}
