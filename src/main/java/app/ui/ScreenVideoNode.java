/*
 * Turns frames drawn into a SurfaceTexture by screen capture into VideoFrames published through
 * the FrameListenerHub base. onFrameAvailable cancels any queued duplicate task, marks a frame
 * available and calls tryConsumePendingFrame, which proceeds only while started, not released, and
 * when frameBuffer exists with a reference count of 0. It then restarts the duplicate scheduler,
 * latches the texture, sets the buffer's transform, rearms the duplicate task and calls
 * dispatchFrame, which paces output against frameIntervalMs before publishing. release clears the
 * shared started, frameAvailable and released flags so later callbacks return early.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.opengl.EGL14;
import android.os.Bundle;
import android.os.Handler;
import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.buffer.ByteFrameBuffer;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

public final class ScreenVideoNode extends FrameListenerHub implements SurfaceTexture.OnFrameAvailableListener {
    public final PushConfig sessionContext;
    public Handler handler;
    public final EngineEventSink eventSink;
    public final BundleProvider2 bundleProvider;
    public int defaultWidth;
    public int defaultHeight;
    public SurfaceTexture surfaceTexture;
    public VirtualDisplay virtualDisplay;
    public MediaProjection mediaProjection;
    public int textureId;
    public boolean started;
    public boolean frameAvailable;
    public boolean released;
    public ByteFrameBuffer frameBuffer;
    public int rotationDegrees;
    public CropRequest frameProcessor;
    /**
     * Expected time in ms of the next output frame; 0 means pacing has not started.
     */
    public long nextCaptureTimeMs;
    /**
     * Target spacing between output frames in ms; no code in this class assigns it.
     */
    public int frameIntervalMs;
    public FrameState sampler;
    public int fixedWidth;
    public int fixedHeight;
    public int scaleSize;
    public float frameRatio;
    public ARunnableS105S0100000_20 duplicateTask;
    /**
     * Delay for duplicate posts: 0 means reuse frameIntervalMs, negative disables posting.
     */
    public final int dupIntervalMs;
    public DupFrameScheduler dupFrameScheduler;
    public final ARunnableS105S0100000_20 pendingFrameTask;

    public ScreenVideoNode(PushConfig pushConfig, Handler captureCallback, EngineEventSink callback,
                           BundleProvider2 bundleProvider2) {
        sessionContext = pushConfig;
        this.handler = captureCallback;
        this.eventSink = callback;
        this.bundleProvider = bundleProvider2;
        this.defaultWidth = 720;
        this.defaultHeight = 1280;
        this.dupIntervalMs = pushConfig.createdSource.mPushBase.getDupInterval();
        ARunnableS105S0100000_20 duplicateRunnable = new ARunnableS105S0100000_20(this, 387);
        this.duplicateTask = duplicateRunnable;
        this.pendingFrameTask = new ARunnableS105S0100000_20(this, 389);
        this.dupFrameScheduler = NodeFactory2.createDuplicateScheduler(pushConfig);
        // frameIntervalMs has not been assigned at this point, so the log reports it as 0.
        AVLog.logKibana(4, "ScreenVideoNode",
                "ScreenVideoNode init dupInterval:" + this.dupIntervalMs + " frameInterval:" + this.frameIntervalMs
                        + ' ', null);
    }

    /**
     * A full fixed size wins, else scaleSize bounds the longer side keeping the aspect ratio with
     * integer division, else the input passes through; 1920x1080 with scaleSize 640 gives 640x360,
     * and 1080x1920 gives 360x640.
     */
    public static final int[] computeTargetSize(int width, int height, int targetWidth, int targetHeight, int scaleSize) {
        int[] result = new int[2];
        if (targetWidth > 0 && targetHeight > 0) {
            result[0] = targetWidth;
            result[1] = targetHeight;
            return result;
        }
        if (scaleSize > 0) {
            if (height < width) {
                result[0] = scaleSize;
                result[1] = scaleSize * height / width;
            } else {
                result[1] = scaleSize;
                result[0] = scaleSize * width / height;
            }
            return result;
        }
        result[0] = width;
        result[1] = height;
        return result;
    }

    public final void dispatchFrame() {
        long currentTimeMs = System.currentTimeMillis();
        long nowNs = currentTimeMs * 1000L * 1000L;
        long nowMs = nowNs / 1000L / 1000L;

        // The pacing window is two intervals wide: with interval 33 and next 1000, now 990 waits,
        // now 1005 moves next to 1033, and now 1200 resets next to 1216.
        if (nextCaptureTimeMs > 0) {
            long nextMatch = nextCaptureTimeMs - nowMs;
            // With frameIntervalMs 0 the window is empty, so every call resets the schedule and
            // never waits.
            if (Math.abs((double) nextMatch) < frameIntervalMs * 2) {
                if (nextMatch > 0) {
                    // 当前要比预计的捕获早一些，我们等一等。
                    sessionContext.createdSource.isLogEnabled();
                    return;
                }
                // 因为已经保证了彼此边界，我们可以纯粹依赖预计捕获时间来确定捕获时间戳。
                nextCaptureTimeMs += frameIntervalMs;
            } else {
                // 非连续捕获。这个时候我们尝试初始化它。
                nextCaptureTimeMs = nowMs + (frameIntervalMs / 2);
            }
        } else {
            // 初始化
            nextCaptureTimeMs = nowMs + (frameIntervalMs / 2);
        }

        ByteFrameBuffer capturedBuffer = frameBuffer;
        // Without a buffer nothing is published, though the schedule above has already advanced.
        if (capturedBuffer == null) {
            return;
        }
        // Crops only while the sampler still has remaining count; the post-decrement runs on every
        // frame that gets this far.
        if (sampler != null && sampler.remainingCount-- > 0) {
            int[] size = computeTargetSize(capturedBuffer.getWidth(),
                    capturedBuffer.getHeight(),
                    fixedWidth,
                    fixedHeight,
                    scaleSize);
            if (frameProcessor != null) {
                frameProcessor.applyCrop(capturedBuffer,
                        size[0],
                        size[1]);
            }
        }

        Bundle freeBundle = bundleProvider != null ? bundleProvider.createdSource(null) : new Bundle();

        // Capture server time is native UTC microseconds converted to ms, and the effect time
        // copies it.
        capturedBuffer.updateCaptureServerNtpMs(TimeUtils.nativeTimeUTCMicros() / 1000L);
        capturedBuffer.updateEffectServerNtpMs(capturedBuffer.getCaptureServerNtpMs());
        publishFrame(new VideoFrame(capturedBuffer, 0, nowNs), freeBundle);

        sessionContext.createdSource.isLogEnabled();
    }

    /**
     * Rearms the duplicate task only while a task, a handler and the started flag are all present;
     * removing first keeps one pending copy.
     */
    public final void scheduleDuplicate() {
        ARunnableS105S0100000_20 task = duplicateTask;
        if (task == null) {
            return;
        }
        Handler h = handler;
        if (h == null) {
            return;
        }
        if (!started) {
            return;
        }
        h.removeCallbacks(task);
        // dupIntervalMs 0 reuses frameIntervalMs as the delay; a negative value leaves the task
        // removed and unposted.
        if (dupIntervalMs == 0) {
            ViewUtils5.postDelayed(frameIntervalMs, h, task);
        } else if (dupIntervalMs > 0) {
            ViewUtils5.postDelayed(dupIntervalMs, h, task);
        }
    }

    public final void tryConsumePendingFrame() {
        if (released || !started) {
            return;
        }
        // A call without a new frame since the last latch returns without work.
        if (!frameAvailable) {
            return;
        }
        ByteFrameBuffer buffer = frameBuffer;
        // No buffer yet, or the previous frame is still held elsewhere.
        if (buffer == null || buffer.getRefCount() > 0) {
            if (sessionContext.createdSource.isLogEnabled()) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("tryConsumePendingSystemFrame return buffer.refCount ")
                        .append(buffer != null ? Integer.valueOf(buffer.getRefCount()) : null));
            }
            if (dupFrameScheduler != null) {
                // frameAvailable is true here, so this cancels the scheduler task only when a
                // buffer exists but is still referenced.
                dupFrameScheduler.cancelIfAvailable(frameAvailable, buffer != null);
            }
            return;
        }

        if (dupFrameScheduler != null) {
            // Restarts the scheduler's timer before latching, so its delay counts from this frame.
            dupFrameScheduler.scheduleTask();
        }

        // update texture
        try {
            if (surfaceTexture != null) {
                surfaceTexture.updateTexImage();
            }
        } catch (Throwable tr) {
            // Failures are logged; only when DebugFlags22 is enabled are they rethrown, with EGL
            // display and context errors appended, otherwise the frame is still processed.
            Diagnostics.logger.createdSource("ScreenVideoNode.updateTexImage", tr);
            AVLog.logKibana(6, "ScreenVideoNode", "updateTexImage failed", tr);
            String errorMsg = tr.getMessage();
            if (DebugFlags22.isEnabled()) {
                if (EGL14.eglGetCurrentDisplay() == EGL14.EGL_NO_DISPLAY) {
                    errorMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(errorMsg)
                            .append(";;;Error egl dpy env, code:")
                            .append(EGL14.eglGetError()));
                }
                if (EGL14.eglGetCurrentContext() == EGL14.EGL_NO_CONTEXT) {
                    errorMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(errorMsg)
                            .append(";;;Error egl ctx env, code:")
                            .append(EGL14.eglGetError()));
                }
                throw new AndroidRuntimeException(errorMsg);
            }
        }
        // Cleared even when updateTexImage failed, so the next attempt waits for another
        // onFrameAvailable.
        frameAvailable = false;

        float[] matrix = new float[16];
        if (surfaceTexture != null) {
            surfaceTexture.getTransformMatrix(matrix);
        }
        Matrix transformMatrix = GlMatrixUtils.fromTransform(0, matrix);
        // Rotates around the texture centre only for angles that are not multiples of 180, such as
        // 90 or 270; 0 and 180 keep the SurfaceTexture matrix as is.
        if (rotationDegrees % 180 != 0) {
            transformMatrix.preTranslate(0.5f, 0.5f);
            transformMatrix.preRotate((float) rotationDegrees);
            transformMatrix.preTranslate(-0.5f, -0.5f);
        }
        buffer.setTransformMatrix(transformMatrix);
        buffer.setTransformMatrixArray(GlMatrixUtils.toArray(transformMatrix));

        // Arms the duplicate task before dispatching, so it stays pending until the next
        // onFrameAvailable removes it.
        scheduleDuplicate();
        dispatchFrame();
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Handler h = handler;
        if (h != null) {
            // A real frame supersedes any queued duplicate task.
            h.removeCallbacks(duplicateTask);
        }
        frameAvailable = true;
        tryConsumePendingFrame();
    }

    @Override
    public final synchronized void release() {
        AVLog.logKibana(4, "ScreenVideoNode", "release", null);
        released = true;
        started = false;
        frameAvailable = false;
        duplicateTask = null;
        handler = null;
        if (dupFrameScheduler != null) {
            dupFrameScheduler.cancelTask();
        }
        dupFrameScheduler = null;
    }
}
