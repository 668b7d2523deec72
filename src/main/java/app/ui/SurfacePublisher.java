/*
 * Sends frames from a SurfaceTexture to interactive players, using the EGL context of an RTC
 * engine. start2 creates a dedicated handler thread, gets a SurfaceTextureHelper from it, sizes
 * and wraps its texture, and registers this object as the frame listener. Each onFrame then
 * renders the frame into every player of the frame source's engine. stop and onFrame hold the same
 * lock, so disposal cannot interleave with rendering, and finalize also calls stop.
 */
package app.ui;

import Y.ACallableS410S0100000_20;
import Y.ARunnableS105S0100000_20;

import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.util.AndroidRuntimeException;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.realx.video.EglBase;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.core.buffer.SurfaceWithExtData;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;

public final class SurfacePublisher implements FrameListener5 {

    public HandlerThread handlerThread;
    public BPEAHandler handler;
    public RTCVideo rtcVideo;
    public EglBase eglBase;
    public SurfaceWithExtData surface;
    public SurfaceTextureHelper textureHelper;
    /**
     * Guards surface and textureHelper, which onFrame reads and stop tears down.
     */
    public final Object lock = new Object();

    public final int width, height;
    public FrameDispatcher4 frameSource;

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        stop();
    }

    public void start2() {
        int priority = ThreadPriorityUtil.getPriority(0, "GL-RTCVideo");
        this.handlerThread = new HandlerThread("GL-RTCVideo", priority);
        this.handlerThread.start();
        // Helper work is posted to this looper, so start2 must run before stop or onFrame has
        // anything to use.
        this.handler = new BPEAHandler(this.handlerThread.getLooper());
        final RTCVideo rtcEngine = this.rtcVideo;
        // Only an RTCVideoImpl supplies the EGL context, and any other engine, null included, ends
        // in AndroidRuntimeException.
        if (rtcEngine instanceof RTCVideoImpl) {
            RTCVideoImpl rtc = (RTCVideoImpl) rtcEngine;
            if (rtc != null) {
                this.eglBase = EglBaseFactory.create(rtc.getEGLContext().getEglBaseContext());
                ThreadUtils5.post(this.handler, new ARunnableS105S0100000_20(this, 215));
                // The helper is built on the handler thread and returned here; if it is null,
                // start2 returns without a surface and onFrame renders nothing.
                this.textureHelper = (SurfaceTextureHelper) ThreadUtils5.postForResult(this.handler, new ACallableS410S0100000_20(this, 10));
                if (this.textureHelper != null) {
                    SurfaceTexture surface = this.textureHelper.getSurfaceTexture();
                    // Texture buffers use the width and height given to the constructor.
                    surface.setDefaultBufferSize(this.width, this.height);
                    this.surface = new SurfaceWithExtData(surface);
                    // From here on, every new texture frame calls onFrame.
                    this.textureHelper.startListening(this);
                    String str = "getSurface(";
                    String str2 = ")";
                    AVLog.w("SurfacePublisherMgr", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(this.surface).append(str2)));
                }
                return;
            }
        }
        throw new AndroidRuntimeException("not supported");
    }

    public void stop() {
        synchronized (this.lock) {
            if (this.surface != null) {
                // Listening stops before disposal so no new onFrame starts on a helper being torn
                // down, and setting textureHelper to null makes later frames skip rendering.
                this.textureHelper.stopListening();
                ThreadUtils5.post(this.handler, new ARunnableS105S0100000_20(this, 214));
                this.textureHelper.dispose();
                this.textureHelper = null;
            }
        }
    }

    @Override
    public void onFrame(long timestamp, int rotation, float[] matrix) {
        FrameDispatcher4 uvCaptureSource = this.frameSource;
        float[] transformMatrix = matrix;
        if (uvCaptureSource != null) {
            synchronized (this.lock) {
                SurfaceWithExtData surfaceData = this.surface;
                SurfaceTextureHelper helper = this.textureHelper;
                EglBase base = this.eglBase;
                // If any of these is missing, as after stop, the frame is dropped.
                if (surfaceData != null && helper != null && base != null) {
                    InteractEngine uvSource = uvCaptureSource.surfaceSource;
                    if (uvSource != null) {
                        for (InteractPlayer local : uvSource.players) {
                            if (local != null) {
                                AudioDataPool audioFramePool = uvCaptureSource.frameListenerAdapter;
                                ByteBuffer[] buffer = surfaceData.extData;
                                // The first player that finds extData[0] empty fills it from the
                                // pool when one is available, and later players reuse that same
                                // buffer.
                                if (buffer[0] == null && audioFramePool.available() > 0) {
                                    buffer[0] = audioFramePool.acquire();
                                }
                                local.renderFrame(helper, surfaceData, rotation, transformMatrix, base);
                            }
                        }
                    }
                }
            }
        }
    }

    public SurfacePublisher(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
