package com.facebook.fresco.animation.backend;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stands for Fresco's animation backend delegate (a stub, as {@link AnimationBackend}): hands each
 * call on to the backend that it wraps, so that a subclass overrides only what it changes.
 */
public class AnimationBackendDelegate<T extends AnimationBackend> implements AnimationBackend {
    private T animationBackend;

    public AnimationBackendDelegate(T animationBackend) {
        this.animationBackend = animationBackend;
    }

    public T getAnimationBackend() {
        return animationBackend;
    }

    public void setAnimationBackend(T animationBackend) {
        this.animationBackend = animationBackend;
    }

    @Override
    public int getFrameCount() {
        return animationBackend == null ? 0 : animationBackend.getFrameCount();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        return animationBackend == null ? 0 : animationBackend.getFrameDurationMs(frameNumber);
    }

    @Override
    public int getLoopCount() {
        return animationBackend == null ? LOOP_COUNT_INFINITE : animationBackend.getLoopCount();
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        return animationBackend != null && animationBackend.drawFrame(parent, canvas, frameNumber);
    }
}
