/*
 * Suspend block that reads the current value of the boxed scale animatable and passes it to
 * onScaleChanged, once per run. invoke makes a fresh instance through create and runs its body
 * immediately. Nothing suspends, so the callback runs synchronously inside whichever coroutine
 * starts this block.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.FullscreenMediaPreviewPageKt$FullyTransformableMedia$1", f = "FullscreenMediaPreviewPage.kt", l = {}, m = "invokeSuspend")
public final class ScaleChangeReporter extends SuspendBlock implements Function2 {
    public final Function1<Float, Unit> onScaleChanged;
    public final ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleState;

    // The continuation comes first here, unlike in the sibling blocks; create passes the captured
    // callback and box back in this same order.
    public ScaleChangeReporter(ContinuationHandle continuation, Function1 function1, ValueBox scaleState) {
        super (2, continuation);
        this.onScaleChanged = function1;
        this.scaleState = scaleState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new ScaleChangeReporter(continuation, this.onScaleChanged, this.scaleState);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The box is dereferenced at run time, so if its element was replaced after construction,
        // the newer animatable's value is reported.
        this.onScaleChanged.invoke(this.scaleState.element.getValue());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$1");
        return unit;
    }
}
