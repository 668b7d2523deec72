/*
 * Looks up the current state from the instant clone service proxy as one coroutine step and
 * returns it boxed as an Integer. Since nothing is captured, create ignores its first argument and
 * simply constructs a new instance. invoke runs that instance with Unit, and the body completes in
 * one pass without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$initFragments$2$startOverClick$1$state$1",
        f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class StartOverStateCoroutine extends SuspendLambda implements Function2 {

    public StartOverStateCoroutine(Continuation<? super StartOverStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartOverStateCoroutine((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StartOverStateCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InstantVoiceCloneView@888c.initFragments$2$startOverClick$1$state$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Boxing turns the int into the Object that invokeSuspend must return, and that object is
        // what the awaiting caller receives.
        Integer state = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.getCurrentState());
        TraceLogger.end("InstantVoiceCloneView@888c.initFragments$2$startOverClick$1$state$1");
        return state;
    }
}
