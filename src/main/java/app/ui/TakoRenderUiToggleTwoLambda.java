/*
 * Echoes its Boolean argument as the suspend result: the argument is copied into enabled in
 * create, and invokeSuspend returns it after opening a trace, checking result and closing the
 * trace.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$2$3$1$3$2", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class TakoRenderUiToggleTwoLambda extends SuspendLambda implements Function2 {
    // Holds the argument of the invoke that created this copy; each invoke gets its own copy.
    public boolean enabled;

    public TakoRenderUiToggleTwoLambda(Continuation<? super TakoRenderUiToggleTwoLambda> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        TakoRenderUiToggleTwoLambda lambda = new TakoRenderUiToggleTwoLambda((Continuation) completion);
        // Casting arg to Boolean means any other type fails with ClassCastException.
        lambda.enabled = ((Boolean) arg).booleanValue();
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        // Unboxed then reboxed before create, so a null arg fails here with NullPointerException.
        boolean booleanValue = ((Boolean) arg).booleanValue();
        Continuation continuation = (Continuation) completion;
        return ((a) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi$2$3$1$3$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Autoboxed copy of enabled; invoke(false, c) comes back as Boolean.FALSE.
        Boolean value = enabled;
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi$2$3$1$3$2");
        return value;
    }
}
