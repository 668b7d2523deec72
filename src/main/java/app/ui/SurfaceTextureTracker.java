package app.ui;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks SurfaceTexture timestamps and trims entries older than a max age
 * when asked to via its main-looper handler.
 */
public final class SurfaceTextureTracker implements Handler.Callback {
    /**
     * Flag values are read once, when the tracker is constructed; later flag changes do not reach
     * this instance.
     */
    public final int maxSize = ((Number) FeatureFlags122.textureStoreMaxSize.getValue()).intValue();
    public final long maxAge = ((Number) FeatureFlags122.textureStoreMaxAge.getValue()).longValue();
    /**
     * Bound to the main looper, so handleMessage and each trim run on the main thread.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper(), this);
    public final ConcurrentHashMap<SurfaceTexture, Long> storeMap = new ConcurrentHashMap<>();

    /**
     * Runs a trim of the store when message 0 arrives; failures are swallowed.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        // Other message codes are ignored but are still reported as handled by returning true.
        if (msg.what == 0) {
            TextureTrimTask task = new TextureTrimTask(this);
            try {
                task.invoke();
            } catch (Throwable ignored) {
                // ignore
            }
        }
        return true;
    }
}
