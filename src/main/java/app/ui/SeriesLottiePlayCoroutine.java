/*
 * Coroutine body that starts a Lottie animation when the captured flag is set. The view is read
 * from the mutable holder when the body runs, so whichever view the holder contains at that moment
 * is the one played. It does not suspend and returns Unit. create copies the flag and the holder
 * into a fresh instance for invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.common.composable.SeriesLottieViewKt$SeriesLottieView$2$1", f = "SeriesLottieView.kt", l = {}, m = "invokeSuspend")
public final class SeriesLottiePlayCoroutine extends SuspendLambda implements Function2 {
    public final boolean $shouldPlay;
    public final MutableValueHolder<AnimatedView> $view$delegate;

    public SeriesLottiePlayCoroutine(boolean z, MutableValueHolder<AnimatedView> mutableStateHolder, Continuation<? super SeriesLottiePlayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$shouldPlay = z;
        this.$view$delegate = mutableStateHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeriesLottiePlayCoroutine(this.$shouldPlay, this.$view$delegate, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeriesLottiePlayCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesLottieViewKt@cae9.SeriesLottieView$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result is rethrown before the view is touched.
        ResultUtils.throwOnFailure(obj);
        // When the flag is false, nothing is paused or stopped. The holder's value must be a
        // LottieAnimationView, or the cast throws ClassCastException.
        if (this.$shouldPlay) {
            ((LottieAnimationView) this.$view$delegate.getValue()).playAnimation();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeriesLottieViewKt@cae9.SeriesLottieView$2$1");
        return unit;
    }
}
