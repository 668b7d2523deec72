package com.facebook.fresco.animation.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.facebook.fresco.animation.backend.AnimationBackend;

/**
 * Stands for Fresco's animated drawable (a stub: Fresco's animated-drawable artifact isn't in the
 * offline repository). It plays its backend's frames by their durations, for the backend's loop
 * count (0 loops forever), and tells its listener of each start, repeat, frame and stop.
 */
public class AnimatedDrawable2 extends Drawable implements Animatable {
    public AnimationBackend mAnimationBackend;
    private AnimationListener listener;
    private boolean running;
    private long startMs;
    private long pausedOffsetMs;
    private int lastFrame = -1;
    private int lastLoop;
    private final Runnable nextFrame = this::invalidateSelf;

    public AnimatedDrawable2() {
    }

    public AnimatedDrawable2(AnimationBackend backend) {
        this.mAnimationBackend = backend;
    }

    public void setAnimationBackend(AnimationBackend backend) {
        this.mAnimationBackend = backend;
        invalidateSelf();
    }

    public AnimationBackend getAnimationBackend() {
        return mAnimationBackend;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public int getFrameCount() {
        return mAnimationBackend == null ? 0 : mAnimationBackend.getFrameCount();
    }

    /** The duration of one loop: the sum of the frames' durations. */
    public long getLoopDurationMs() {
        long sum = 0;
        for (int i = 0; i < getFrameCount(); i++) {
            sum += mAnimationBackend.getFrameDurationMs(i);
        }
        return sum;
    }

    @Override
    public void start() {
        if (running || getFrameCount() <= 1) {
            return;
        }
        running = true;
        startMs = SystemClock.uptimeMillis() - pausedOffsetMs;
        lastLoop = 0;
        if (listener != null) {
            listener.onAnimationStart(this);
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        pausedOffsetMs = 0;
        unscheduleSelf(nextFrame);
        if (listener != null) {
            listener.onAnimationStop(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Shows the given frame and pauses there. */
    public void jumpToFrame(int frame) {
        running = false;
        long offset = 0;
        for (int i = 0; i < frame && i < getFrameCount(); i++) {
            offset += mAnimationBackend.getFrameDurationMs(i);
        }
        pausedOffsetMs = offset;
        lastFrame = frame;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mAnimationBackend == null || getFrameCount() == 0) {
            return;
        }
        int frame = lastFrame < 0 ? 0 : lastFrame;
        if (running) {
            long loopMs = Math.max(1, getLoopDurationMs());
            long elapsed = SystemClock.uptimeMillis() - startMs;
            int loop = (int) (elapsed / loopMs);
            int loops = mAnimationBackend.getLoopCount();
            if (loops != AnimationBackend.LOOP_COUNT_INFINITE && loop >= loops) {
                frame = getFrameCount() - 1;
                mAnimationBackend.drawFrame(this, canvas, frame);
                stop();
                return;
            }
            if (loop > lastLoop) {
                lastLoop = loop;
                if (listener != null) {
                    listener.onAnimationRepeat(this);
                }
            }
            long inLoop = elapsed % loopMs;
            long next = 0;
            frame = 0;
            for (int i = 0; i < getFrameCount(); i++) {
                next += mAnimationBackend.getFrameDurationMs(i);
                if (inLoop < next) {
                    frame = i;
                    break;
                }
            }
            scheduleSelf(nextFrame, SystemClock.uptimeMillis() + (next - inLoop));
        }
        mAnimationBackend.drawFrame(this, canvas, frame);
        if (frame != lastFrame) {
            lastFrame = frame;
            if (listener != null) {
                listener.onAnimationFrame(this, frame);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
