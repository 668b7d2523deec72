/*
 * Zero-argument action that settles the zoom level, but only when isEnabled is false. A scale
 * below 1 reports IDLE and calls resetScaleAnimation with 1.0f and 0L. A scale above 1 launches a
 * ZoomEndFixJob in the captured scope. A scale of exactly 1 does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScaleSettleAction extends LambdaBase implements Function0 {
    public final boolean isEnabled;
    public final ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleState;
    public final Function1<ScaleState, Unit> onStateChanged;
    public final CoroutineContextHolder scope;
    public final ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> offsetState;
    public final BoundsStateHolder boundsState;
    public final SocMediaResource resource;
    public final boolean isFullscreen;

    /**
     * Parameter order differs from field order: z becomes isEnabled and z2 becomes isFullscreen.
     */
    public ScaleSettleAction(SocMediaResource socMediaResource, BoundsStateHolder boundsState, Function1 function1, ValueBox scaleState, ValueBox offsetState, CoroutineContextHolder coroutineContextHolder, boolean z, boolean z2) {
        super(0);
        this.isEnabled = z;
        this.scaleState = scaleState;
        this.onStateChanged = function1;
        this.scope = coroutineContextHolder;
        this.offsetState = offsetState;
        this.boundsState = boundsState;
        this.resource = socMediaResource;
        this.isFullscreen = z2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (!this.isEnabled) {
            // Example: 0.8 reports IDLE and then resets, 1.5 launches the fix job, and 1.0 matches
            // neither branch. The value is read again for the second test.
            if (this.scaleState.element.getValue().floatValue() < 1.0f) {
                // The state callback is invoked before the reset call.
                this.onStateChanged.invoke(ScaleState.IDLE);
                AlbumPreviewKt.resetScaleAnimation(this.scope, this.scaleState, this.offsetState, 1.0f, 0L);
            } else if (this.scaleState.element.getValue().floatValue() > 1.0f) {
                // Only this branch uses boundsState, resource and isFullscreen.
                CoroutineLauncher6.launch$default(this.scope, null, null, new ZoomEndFixJob(this.boundsState, this.resource, this.isFullscreen, this.offsetState, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
