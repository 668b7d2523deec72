/*
 * Turns each frame of a scale animation into a frame rectangle and pushes it out. The animated
 * value is the frame height; width is scaleRange times it, x centers that width in targetSize, and
 * y slides only for narrow aspects. The rectangle then either scales and rounds the owner's view
 * or goes to its draft session, and is always reported to onFrame, to layoutFunction and to
 * FrameRectHolder.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import common.AnalyticsHolder;

import kotlin.Unit;

public final class ScaleAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ int baseSize;
    public final /* synthetic */ ScaleAnimController owner;
    public final /* synthetic */ int containerSize;
    public final /* synthetic */ boolean reverse;
    public final /* synthetic */ float scaleRange;
    public final /* synthetic */ int targetSize;
    public final /* synthetic */ boolean useScale;
    public final /* synthetic */ float startScale;
    public final /* synthetic */ float endScale;
    public final /* synthetic */ float startFraction;
    public final /* synthetic */ float endFraction;
    public final /* synthetic */ int totalDuration;

    public ScaleAnimUpdateListener(ScaleAnimController owner, boolean reverse, int totalDuration, int baseSize, float scaleRange, int targetSize, int containerSize, boolean useScale, float startScale, float endScale, float startFraction, float endFraction) {
        this.owner = owner;
        this.reverse = reverse;
        this.baseSize = baseSize;
        this.scaleRange = scaleRange;
        this.targetSize = targetSize;
        this.containerSize = containerSize;
        this.totalDuration = totalDuration;
        this.useScale = useScale;
        this.startScale = startScale;
        this.endScale = endScale;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        if (reverse) {
            // With reverse, a fraction of 0.25 becomes 0.75; the fraction only affects y in the
            // narrow branch.
            fraction = 1.0f - fraction;
        }
        // The value must be a Float, as ValueAnimator.ofFloat gives, or the unboxing cast fails.
        float value = (Float) valueAnimator.getAnimatedValue();
        float[] frame;
        if (AspectRatioUtils.isNarrowAspect(baseSize, totalDuration)) {
            // Example: containerSize 2000 and a navigation bar of 100 give offsetY 1900, so a
            // fraction of 0.5 sets y to 950.
            int offsetY = containerSize - AnalyticsHolder.INSTANCE.getNavigationBarHeight();
            frame = new float[3];
            float scaledWidth = scaleRange * value;
            frame[0] = scaledWidth;
            // Example: targetSize 1080, scaleRange 0.5 and value 1600 give width 800 and x 140.
            frame[1] = (targetSize - scaledWidth) / 2;
            frame[2] = offsetY * fraction;
        } else {
            frame = new float[3];
            float scaledWidth = scaleRange * value;
            frame[0] = scaledWidth;
            frame[1] = (targetSize - scaledWidth) / 2;
            frame[2] = 0.0f;
        }
        float width = frame[0];
        float x = frame[1];
        float y = frame[2];
        if (useScale) {
            float viewScale = value * 1.0f / totalDuration;
            // (targetSize - baseSize) / 2 is integer division, so an odd difference loses its half
            // pixel before being multiplied by the view scale.
            ViewAnimUtils2.animateTranslationY(viewScale, x - (targetSize - baseSize) / 2 * viewScale, y, this.owner.view);
            View view = this.owner.view;
            // The radius moves linearly from startScale at value startFraction to endScale at
            // value endFraction; with 0, 20, 100 and 200, a value of 150 gives 10.
            CornerRadiusUtil.applyCornerRadius(view, startScale + (endScale - startScale) * ((value - startFraction) / (endFraction - startFraction)));
        } else {
            this.owner.session.applyFrame((int) x, (int) y, (int) width, (int) value);
        }
        FourArgCallback<Integer, Integer, Integer, Integer, Unit> onFrame = this.owner.onFrame;
        int frameX = (int) x;
        int frameY = (int) y;
        int frameWidth = (int) width;
        int frameHeight = (int) value;
        onFrame.invoke(frameX, frameY, frameWidth, frameHeight);
        ScaleAnimController owner = this.owner;
        float scale = value * 1.0f / totalDuration;
        // remember the y position at which the scale first reaches 1
        if (owner.startY == Integer.MAX_VALUE && FloatCompare.floatsAlmostEqual(scale, 1.0f, 1e-05f)) {
            owner.startY = frameY;
        }
        // The y passed on is measured from the recorded startY and shifted by the owner's offset.
        owner.layoutFunction.invoke(scale, (float) frameX, frameY - owner.startY + owner.offset);
        // These static fields hold only the latest frame and are overwritten on every update.
        FrameRectHolder.x = frameX;
        FrameRectHolder.y = frameY;
        FrameRectHolder.width = frameWidth;
        FrameRectHolder.height = frameHeight;
    }
}
