/*
 * Seek guard that decides whether a drag step is intercepted and shows a toast at the start of
 * each run of intercepted steps. Both directions go through resolveResult. It checks enabledCheck,
 * turns a scaled drag distance into a duration, and when that duration passes the minimum it asks
 * rangeCallback for the value to report. toastShown carries state from one call to the next.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekInterceptor implements SeekGuard {
    public final Function0<Boolean> enabledCheck;
    public final FiveArgCallback<Boolean, Float, Float, Integer, Float, Float> rangeCallback;
    public final Function1<Float, Long> durationMapper;
    public final HostActivity host;
    /**
     * True means the next intercepted call shows the toast; it starts true, so the first
     * interception shows it.
     */
    public boolean toastShown = true;

    public SeekInterceptor(
            HostActivity host,
            Function0<Boolean> enabledCheck,
            Function1<? super Float, Long> durationMapper,
            FiveArgCallback<? super Boolean, ? super Float, ? super Float, ? super Integer, ? super Float, Float> rangeCallback) {
        this.host = host;
        this.enabledCheck = enabledCheck;
        this.durationMapper = (Function1<Float, Long>) durationMapper;
        this.rangeCallback = (FiveArgCallback<Boolean, Float, Float, Integer, Float, Float>) rangeCallback;
    }

    @Override
    public InterceptResult initialResult() {
        // Before any drag, the result is type 2 holding a pair of zeros.
        return new InterceptResult<>(new Pair(0.0f, 0.0f), 2);
    }

    @Override
    public InterceptResult interceptForward(float from, float to, float movedX, int scrollEndX) {
        return resolveResult(from, to, movedX, scrollEndX, true);
    }

    @Override
    public InterceptResult interceptBackward(float from, float to, float movedX, int scrollEndX) {
        // from and to are passed in swapped order, while isForward=false still tells rangeCallback
        // the direction.
        return resolveResult(to, from, movedX, scrollEndX, false);
    }

    public final InterceptResult resolveResult(
            float from, float to, float movedX, int scrollEndX, boolean isForward) {
        Pair pair;
        if (this.enabledCheck.invoke().booleanValue()) {
            // For example, from 10, to 50, scrollEndX 20 and movedX 2 give |50-10-20|*2 = 40,
            // which durationMapper then turns into a duration for the minimum check.
            float fAbs = Math.abs(to - from - scrollEndX) * movedX;
            Function1<Float, Long> function1 = this.durationMapper;
            if (!EffectUtils.isAboveMinimum(function1.invoke(Float.valueOf(fAbs)).longValue())) {
                // A duration below the minimum, like a disabled guard, yields (false, 0).
                pair = new Pair(false, Float.valueOf(0.0f));
            } else {
                // rangeCallback receives the direction, from, to, scrollEndX and movedX, and its
                // number becomes the reported value.
                pair = new Pair(
                        true,
                        ((Number) this.rangeCallback.invoke(
                                Boolean.valueOf(isForward), from, to, Integer.valueOf(scrollEndX), movedX))
                                .floatValue());
            }
        } else {
            pair = new Pair(false, Float.valueOf(0.0f));
        }
        // A call that is not intercepted rearms the toast, so the next run of interceptions shows
        // it once more.
        if (!((Boolean) pair.getFirst()).booleanValue()) {
            this.toastShown = true;
        } else if (this.toastShown) {
            HostActivity hostActivity = this.host;
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.messageRes(R.string.i83);
            ToastHelper.show(hostActivity, 3063, creativeToastBuilder);
            this.toastShown = false;
        }
        // Intercepted calls return type 1 with the callback's value; all others return type 2 with
        // 0.
        return ((Boolean) pair.getFirst()).booleanValue()
                ? new InterceptResult<>(pair.getSecond(), 1)
                : new InterceptResult<>(Float.valueOf(0.0f), 2);
    }

    @Override
    public String getName() {
        return SeekInterceptor.class.getSimpleName();
    }
}
