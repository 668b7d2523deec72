/*
 * A suspend lambda that runs checkState on the instant-clone service and then returns the
 * service's result code boxed as an Integer. It does not suspend. TraceSection begin and end calls
 * with a shared label bracket the body, and create or invoke build a new instance for each run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$startOverDialogShow$1$2$1$1", f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class StartOverDialogReset extends SuspendLambda implements Function2 {
    public StartOverDialogReset(Continuation<? super StartOverDialogReset> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartOverDialogReset((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return new StartOverDialogReset((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Integer boxInt;
        TraceSection.begin("InstantVoiceCloneView@888c.startOverDialogShow$1$2$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before either service call is made.
        ResultUtils.throwOnFailure(result);
        VopInstantCloneServiceProxy h = VopInstantCloneServiceProxy.INSTANCE;
        // The checkState return value is discarded. Unlike OverDialogTask, a nonzero state is
        // never returned, and only getResultCode below determines the outcome.
        h.checkState();
        boxInt = BoxingUtils.boxInt(h.getResultCode());
        TraceSection.end("InstantVoiceCloneView@888c.startOverDialogShow$1$2$1$1");
        return boxInt;
    }
}
