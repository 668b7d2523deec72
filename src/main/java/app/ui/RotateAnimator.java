/*
 * Drives an element's rotation for the animation system. Targets come from "rotate" in keyframe
 * styles or from direct values, with fallbacks to defaultRotation and then 0.0f. The current angle
 * is read from the element's view, but every write goes through the element's setRotation.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.tiktok.myna.render.render.widget.animation.MynaAnimationKeyframe;

import java.util.Map;

public final class RotateAnimator implements AnimationAction {
    @Override
    public final void resetToDefault(AnimatedElement<?> animatedElement) {
        // An element without a defaultRotation resets to 0 degrees.
        animatedElement.setRotation(AnimationValues.toFloat(0.0f, animatedElement.defaultRotation));
    }

    @Override
    public final boolean setupKeyframeAnimator(AnimatedElement<?> animatedElement, ValueAnimator valueAnimator, AnimationTemplate animationTemplate) {
        MynaAnimationKeyframe fromKeyframe = animationTemplate.from;
        Map map = fromKeyframe != null ? fromKeyframe.style : null;
        Object fromValue = KeyframeStyleReader.readValue(map, "rotate", animatedElement);
        // Both ends fall back to the view's rotation at setup time, e.g. 30 with only a to value
        // of 90 animates 30 to 90.
        float startRotation = AnimationValues.toFloat(animatedElement.getView().getRotation(), fromValue);
        MynaAnimationKeyframe toKeyframe = animationTemplate.to;
        Object toValue = KeyframeStyleReader.readValue(toKeyframe != null ? toKeyframe.style : null, "rotate", animatedElement);
        // Always returns true after setting both float values.
        valueAnimator.setFloatValues(startRotation, AnimationValues.toFloat(animatedElement.getView().getRotation(), toValue));
        return true;
    }

    @Override
    public final void applyValue(AnimatedElement<?> animatedElement, Object value) {
        // A frame value that cannot be read as a float gives 0.0f.
        animatedElement.setRotation(AnimationValues.toFloat(0.0f, value));
    }

    @Override
    public final boolean setupAnimator(AnimatedElement<?> animatedElement, ValueAnimator valueAnimator, Object value) {
        // Animates from the view's current rotation, so a run interrupted earlier continues from
        // its last angle.
        valueAnimator.setFloatValues(animatedElement.getView().getRotation(), AnimationValues.toFloat(0.0f, value));
        return true;
    }

    @Override
    public final void applyToKeyframe(AnimatedElement<?> animatedElement, AnimationTemplate animationTemplate) {
        MynaAnimationKeyframe keyframe = animationTemplate.to;
        Map map = keyframe != null ? keyframe.style : null;
        Object value = KeyframeStyleReader.readValue(map, "rotate", animatedElement);
        // Snaps to the to keyframe's "rotate"; without it, defaultRotation is used, and without
        // that too, 0.0f.
        animatedElement.setRotation(AnimationValues.toFloat(AnimationValues.toFloat(0.0f, animatedElement.defaultRotation), value));
    }

    @Override
    public final void applyFromKeyframe(AnimatedElement<?> animatedElement, AnimationTemplate animationTemplate) {
        MynaAnimationKeyframe keyframe = animationTemplate.from;
        Map map = keyframe != null ? keyframe.style : null;
        Object value = KeyframeStyleReader.readValue(map, "rotate", animatedElement);
        // Uses the same fallback chain, reading the from keyframe instead.
        animatedElement.setRotation(AnimationValues.toFloat(AnimationValues.toFloat(0.0f, animatedElement.defaultRotation), value));
    }
}
