/*
 * Applies one frame of a shared-element transition from the animator's value. Each update
 * interpolates a clip rectangle and a scale-plus-translation content matrix for the container,
 * fades the start view and two other views, blends the status and navigation bar colours, and
 * tells the listener whether the animation is past its midpoint. All start and end values are
 * fixed at construction, so the same value always gives the same frame.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.Window;

public final class SharedElementTransitionListener implements ValueAnimator.AnimatorUpdateListener {
    public final RectF startRect;
    public final RectF endRect;
    public final AnimatableContainer container;
    public final Matrix startMatrix;
    public final Matrix endMatrix;
    public final View startView;
    public final float startAlpha;
    public final View firstView;
    public final View secondView;
    public final ArgbEvaluator argbEvaluator;
    public final int startStatusBarColor;
    public final int endStatusBarColor;
    public final Window window;
    public final int startNavigationBarColor;
    public final int endNavigationBarColor;
    public final AnimationStateListener listener;

    public SharedElementTransitionListener(RectF startRect, RectF endRect, AnimatableContainer container, Matrix startMatrix, Matrix endMatrix, View startView, float startAlpha, View firstView, View secondView, ArgbEvaluator argbEvaluator, int startStatusBarColor, int endStatusBarColor, Window window, int startNavigationBarColor, int endNavigationBarColor, AnimationStateListener listener) {
        this.startRect = startRect;
        this.endRect = endRect;
        this.container = container;
        this.startMatrix = startMatrix;
        this.endMatrix = endMatrix;
        this.startView = startView;
        this.startAlpha = startAlpha;
        this.firstView = firstView;
        this.secondView = secondView;
        this.argbEvaluator = argbEvaluator;
        this.startStatusBarColor = startStatusBarColor;
        this.endStatusBarColor = endStatusBarColor;
        this.window = window;
        this.startNavigationBarColor = startNavigationBarColor;
        this.endNavigationBarColor = endNavigationBarColor;
        this.listener = listener;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Requires the animator to produce Float values; at 0 every value below equals its start
        // and at 1 its end.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        RectF start = this.startRect;
        RectF end = this.endRect;
        // Each edge moves linearly; for example, left going from 0 to 100 is 25 at 0.25.
        RectF clipRect = new RectF(start.left + (end.left - start.left) * floatValue, start.top + (end.top - start.top) * floatValue, start.right + (end.right - start.right) * floatValue, start.bottom + (end.bottom - start.bottom) * floatValue);
        this.container.setAnimClipRect(clipRect);
        Matrix matrix = this.startMatrix;
        Matrix matrix2 = this.endMatrix;
        float[] startValues = new float[9];
        float[] endValues = new float[9];
        matrix.getValues(startValues);
        matrix2.getValues(endValues);
        // Index 0 of a matrix's values is the x scale, and indexes 2 and 5 are the x and y
        // translation. Only the x scale is read, so the result is uniform and any y scale, skew or
        // rotation in either matrix is dropped.
        float startScale = startValues[0];
        // With a start scale of 1 and an end scale of 4, a value of 0.5 gives 1 * exp(0.5 * ln 4)
        // = 2, not the linear 2.5.
        float endScale = endValues[0];
        // Scale is interpolated geometrically when both scales are positive, linearly otherwise
        float scale = (startScale <= 0.0f || endScale <= 0.0f) ? startScale + ((endScale - startScale) * floatValue) : (float) (startScale * Math.exp(floatValue * Math.log(endScale / startScale)));
        float startTranslateX = startValues[2];
        float startTranslateY = startValues[5];
        float translateX = startTranslateX + (endValues[2] - startTranslateX) * floatValue;
        float translateY = startTranslateY + (endValues[5] - startTranslateY) * floatValue;
        Matrix contentMatrix = new Matrix();
        contentMatrix.setScale(scale, scale);
        // Scale is set first and translation added after, so the translation stays in unscaled
        // pixels.
        contentMatrix.postTranslate(translateX, translateY);
        this.container.setAnimContentMatrix(contentMatrix);
        View view = this.startView;
        if (view != null) {
            float alpha = this.startAlpha;
            // Fades from startAlpha down to 0 as the value goes from 0 to 1.
            ViewUtils5.setAlpha(view, alpha - (alpha * floatValue));
        }
        // Falls twice as fast: 1 at 0, 0.5 at 0.25, and clamped to 0 from 0.5 on.
        float fadeAlpha = 1.0f - (2 * floatValue);
        View view2 = this.firstView;
        ViewUtils5.setAlpha(view2, fadeAlpha < 0.0f ? 0.0f : fadeAlpha);
        View view3 = this.secondView;
        if (view3 != null) {
            ViewUtils5.setAlpha(view3, fadeAlpha < 0.0f ? 0.0f : fadeAlpha);
        }
        // ArgbEvaluator blends each colour channel separately, so the bars pass through in-between
        // colours.
        int statusBarColor = (Integer) this.argbEvaluator.evaluate(floatValue, this.startStatusBarColor, this.endStatusBarColor);
        this.window.setStatusBarColor(statusBarColor);
        this.window.setNavigationBarColor((Integer) this.argbEvaluator.evaluate(floatValue, this.startNavigationBarColor, this.endNavigationBarColor));
        // Sent on every frame, not only when crossing; exactly 0.5 counts as not past halfway.
        if (floatValue > 0.5f) {
            AnimationStateListener animationStateListener = this.listener;
            if (animationStateListener != null) {
                animationStateListener.setPastHalfway(true);
                return;
            }
            return;
        }
        AnimationStateListener animationStateListener2 = this.listener;
        if (animationStateListener2 != null) {
            animationStateListener2.setPastHalfway(false);
        }
    }
}
