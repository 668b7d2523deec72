/*
 * Holds the state shared between a scale animation and the view it moves: the target view, its
 * draft session, three callbacks and mutable y bookkeeping. ScaleAnimUpdateListener reads these
 * fields on every frame, and startTranslateAnim slides the view while running a parallel
 * ValueAnimator over the same range.
 */
package app.ui;

import Y.AnimatorListenerWrapper;
import Y.AnimatorUpdateWrapper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.TranslateAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleAnimController {
    public ValueAnimator animator;
    public final Activity activity;
    public final ThreeArgCallback<Float, Float, Float, Unit> layoutFunction;
    public int lastY;
    /**
     * Added to the relative y that the update listener passes to layoutFunction.
     */
    public float offset;
    public final FourArgCallback<Integer, Integer, Integer, Integer, Unit> onFrame;
    public final Function1<Float, Unit> simpleLayoutFunction;
    public final DraftSession session;
    public int startY;
    public final View view;

    public ScaleAnimController(View view, DraftSession draftSession, ScaleAnimLayoutsFunction layoutsFunction, ScaleAnimLayoutsSimpleFunction layoutsSimpleFunction, ScaleAnimFirstFrameFunction scaleAnimFirstFrameFunction) {
        this.view = view;
        this.session = draftSession;
        this.layoutFunction = layoutsFunction;
        this.simpleLayoutFunction = layoutsSimpleFunction;
        this.onFrame = scaleAnimFirstFrameFunction;
        this.activity = PreviewInteractionBinder.findActivity(view.getContext());
        // Integer.MAX_VALUE marks that no start y has been recorded yet; the update listener
        // replaces it once.
        this.startY = Integer.MAX_VALUE;
    }

    public final void startTranslateAnim(int fromY, int toY, ActionHolder2 actionHolder2, long duration) {
        float f;
        float f2;
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, f = fromY, f2 = toY);
        translateAnimation.setDuration(duration);
        // Fill-after keeps the view at toY after the animation ends instead of jumping back.
        translateAnimation.setFillAfter(true);
        this.view.startAnimation(translateAnimation);
        // This animator runs for the same duration as the view translation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(f, f2);
        valueAnimator.setDuration(duration);
        // The update listener receives this controller, while actionHolder2 reaches the animator
        // only through the lifecycle listener.
        valueAnimator.addUpdateListener(new AnimatorUpdateWrapper(this, 3));
        valueAnimator.addListener(new AnimatorListenerWrapper(actionHolder2, 8));
        valueAnimator.start();
    }
}
