/*
 * Fetches the current state from the instant clone service proxy as one coroutine step and yields
 * it boxed as an Integer. create holds no captured values, so it discards its first argument and
 * returns a fresh instance. invoke runs that instance with Unit, and the body returns without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$show$1$1$1$state$1",
        f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class ShowStateCoroutine extends SuspendLambda implements Function2 {

    public ShowStateCoroutine(Continuation<? super ShowStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowStateCoroutine((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowStateCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InstantVoiceCloneView@888c.show$1$1$1$state$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The int is boxed because invokeSuspend returns Object, and the Integer becomes the
        // result seen by whoever awaits this coroutine.
        Integer state = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.getCurrentState());
        TraceLogger.end("InstantVoiceCloneView@888c.show$1$1$1$state$1");
        return state;
    }
}
