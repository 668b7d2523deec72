package com.facebook.fresco.animation.drawable;

/**
 * Stands for Fresco's animation listener (a stub, as {@link AnimatedDrawable2}): the events of an
 * animated drawable.
 */
public interface AnimationListener {
    void onAnimationStart(AnimatedDrawable2 drawable);

    void onAnimationStop(AnimatedDrawable2 drawable);

    void onAnimationReset(AnimatedDrawable2 drawable);

    void onAnimationRepeat(AnimatedDrawable2 drawable);

    void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber);
}
