/*
 * Pointer-input handler that, on each invocation, passes its seven captured values to a new
 * HighlightCoverTouchAlphaJob and runs it through PointerInputHelper.awaitDrag. The values are the
 * container and content size holders, the cropper state, the scale, offset and alpha animatables,
 * and a coroutine scope. Suspension from that call is passed up; otherwise Unit is returned.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class SwipeGestureHandler implements PointerInputEventHandler {
    public final MutableValueHolder<LayoutSize> containerSize;
    public final MutableValueHolder<LayoutSize> contentSize;
    public final HighlightsCoverCropperState cropperState;
    public final Animatable2<Float, FloatVector> scaleAnimatable;
    public final Animatable2<PointerOffset, OffsetVector> offsetAnimatable;
    public final CoroutineContextHolder scope;
    public final Animatable2<Float, FloatVector> alphaAnimatable;

    public SwipeGestureHandler(MutableValueHolder<LayoutSize> mutableValueHolder,
                               MutableValueHolder<LayoutSize> mutableValueHolder2,
                               HighlightsCoverCropperState highlightsCoverCropperState,
                               Animatable2<Float, FloatVector> animatable2,
                               Animatable2<PointerOffset, OffsetVector> animatable22,
                               CoroutineContextHolder coroutineContextHolder,
                               Animatable2<Float, FloatVector> animatable23) {
        // The fields are assigned exactly as given, without null checks.
        this.containerSize = mutableValueHolder;
        this.contentSize = mutableValueHolder2;
        this.cropperState = highlightsCoverCropperState;
        this.scaleAnimatable = animatable2;
        this.offsetAnimatable = animatable22;
        this.scope = coroutineContextHolder;
        this.alphaAnimatable = animatable23;
    }

    @Override
    public final Object invoke(GesturePointerScope pointerScope, SuspendContinuation<? super Unit> continuation) {
        Object result;
        // Each invoke builds a fresh job from the same seven fields, so any per-gesture state kept
        // inside the job does not carry over between invocations.
        result = PointerInputHelper.awaitDrag(
                pointerScope,
                new HighlightCoverTouchAlphaJob(
                        this.containerSize, this.contentSize, this.cropperState, this.scaleAnimatable,
                        this.offsetAnimatable, this.scope, this.alphaAnimatable, null
                ),
                continuation
        );
        if (result == SuspendIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
