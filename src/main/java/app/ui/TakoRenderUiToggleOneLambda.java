/*
 * Suspend block that simply hands back the Boolean it was given: create stores the argument in
 * enabled and invokeSuspend returns it boxed, between two trace calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$2$3$1$2$2", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class TakoRenderUiToggleOneLambda extends SuspendLambda implements Function2 {
    // Written by create before the block runs; an instance made only by the constructor holds
    // false until then.
    public boolean enabled;

    public TakoRenderUiToggleOneLambda(Continuation<? super TakoRenderUiToggleOneLambda> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        TakoRenderUiToggleOneLambda lambda = new TakoRenderUiToggleOneLambda((Continuation) completion);
        // A non-Boolean arg fails here with ClassCastException.
        lambda.enabled = ((Boolean) arg).booleanValue();
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        // Unboxing throws NullPointerException for a null arg; the value is then reboxed for
        // create.
        boolean booleanValue = ((Boolean) arg).booleanValue();
        Continuation continuation = (Continuation) completion;
        return ((a) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi$2$3$1$2$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Boolean value = enabled;
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi$2$3$1$2$2");
        // For example invoke(true, c) returns Boolean.TRUE here, with no suspension.
        return value;
    }
}
