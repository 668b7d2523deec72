/*
 * A suspend lambda that calls the instant-clone service's startOver and returns its int result
 * boxed. It completes without suspending. The call sits between TraceSection begin and end calls
 * sharing one label, and the coroutine runtime gets a new instance from each create or invoke
 * call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$initFragments$2$startOverClick$1$1", f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class StartOverClickResult extends SuspendLambda implements Function2 {
    public StartOverClickResult(Continuation<? super StartOverClickResult> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StartOverClickResult((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope parameter is ignored, and a fresh lambda is started directly with Unit as its
        // resume value.
        return new StartOverClickResult((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer boxInt;
        TraceSection.begin("InstantVoiceCloneView@888c.initFragments$2$startOverClick$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The startOver return code is passed back untranslated. The caller receives exactly this
        // int.
        boxInt = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.startOver());
        TraceSection.end("InstantVoiceCloneView@888c.initFragments$2$startOverClick$1$1");
        return boxInt;
    }
}
