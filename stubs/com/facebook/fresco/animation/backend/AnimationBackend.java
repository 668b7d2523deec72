package com.facebook.fresco.animation.backend;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stands for Fresco's animation backend (a stub: Fresco's animated-drawable artifact isn't in the
 * offline repository): the frames of an animation, which it draws one at a time.
 */
public interface AnimationBackend {
    int LOOP_COUNT_INFINITE = 0;

    int getFrameCount();

    int getFrameDurationMs(int frameNumber);

    int getLoopCount();

    boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber);
}
