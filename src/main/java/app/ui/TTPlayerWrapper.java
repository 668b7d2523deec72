/*
 * Adapts a TTPlayerClient to PlayerEngine, forwarding playback, surface, option and listener calls
 * to whatever client is set. Apart from isNativePlayer, each instance method first checks client
 * for null. With no client it does nothing or returns a fallback such as 0, false, null, -1, the
 * given default or the given speed, so a wrapper whose client failed to load stays callable. Calls
 * that reach the client's LLJJIJIIJIL member take the client's LLJJ lock, proceed only when
 * LJJIJIIJIL() is true and unlock in finally. Three static helpers set a global option or fetch a
 * demuxer factory; two of them work by reflection through PlayerClassLoader.
 */
package app.ui;

import android.content.Context;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;

import com.ss.ttm.player.LoadControl;
import com.ss.ttm.player.TTPlayerClient;
import com.ss.ttm.player.s;
import com.ss.ttm.player.x;

import java.lang.reflect.Method;

public final class TTPlayerWrapper implements PlayerEngine {

    /**
     * Assigned by PlayerClientFactory after construction; it stays null when client creation
     * threw.
     */
    public TTPlayerClient client;

    /**
     * hasError and errorMessage are filled by PlayerClientFactory on failure. errorMessage starts
     * empty, so the appended text forms the whole message.
     */
    public boolean hasError;
    public String errorMessage = "";

    /**
     * Returns null with no client, and also when LJJIJIIJIL() is false while the lock is held.
     */
    public final Surface getSurface() {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer == null) {
            return null;
        }

        Surface surface = null;
        try {
            encoderMediaPlayer.LLJJ.lock();
            if (encoderMediaPlayer.LJJIJIIJIL()) {
                surface = encoderMediaPlayer.LLJJIJIIJIL.LIZLLL();
            }
        } finally {
            encoderMediaPlayer.LLJJ.unlock();
        }

        return surface;
    }

    /**
     * 0 when there is no client; otherwise whatever LJJIIZI() reports.
     */
    public final int getBufferedPercent() {
        TTPlayerClient encoderMediaPlayer = this.client;
        return encoderMediaPlayer != null ? encoderMediaPlayer.LJJIIZI() : 0;
    }

    @Override
    public final boolean isNativePlayer() {
        // True only if the client object is also a PlayerStub. A null client yields false, because
        // instanceof rejects null.
        return (Object) client instanceof PlayerStub;
    }

    public final boolean isBuffering() {
        TTPlayerClient encoderMediaPlayer = this.client;
        return encoderMediaPlayer != null && encoderMediaPlayer.LJJIJIIJI();
    }

    /**
     * The wrapper keeps its client reference afterwards, so later calls still reach the same
     * client.
     */
    public final void closeClient() {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            encoderMediaPlayer.LJJIL();
        }
    }

    public final void clearSurfaceCache(String sourceId) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            encoderMediaPlayer.LJJJJI();
        }
    }

    /**
     * Casting a null client yields null, so the null check below still covers a missing client.
     * The following forwarding methods rely on the same cast.
     */
    @Override
    public final void flushBuffers() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.flushBuffers();
        }
    }

    /**
     * Numeric getters here and below return 0 when there is no client.
     */
    @Override
    public final int getCurrentPosition() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public final int getDuration() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public final int getPlayerType() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getPlayerType();
        }
        return 0;
    }

    @Override
    public final int getVideoHeight() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public final int getVideoWidth() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getVideoWidth();
        }
        return 0;
    }

    @Override
    public final boolean isPlaying() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public final void pause() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.pause();
        }
    }

    @Override
    public final void prepareAsync() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.prepareAsync();
        }
    }

    @Override
    public final void release() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.release();
        }
    }

    /**
     * Calls LJJJ() on the TTPlayerClient directly instead of going through the NativePlayerHandle
     * cast.
     */
    @Override
    public final void reset() {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            encoderMediaPlayer.LJJJ();
        }
    }

    @Override
    public final void start() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.start();
        }
    }

    @Override
    public final void stop() {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.stop();
        }
    }

    //region TTPlayerClient 未开放函数
    private static final int MAGIC_KEY = 200;
    /**
     * Loads TTPlayerClient through PlayerClassLoader with MAGIC_KEY and invokes
     * getDemuxerFactory(int) by reflection, with the class object as receiver. A null result gives
     * 0. So does any Throwable, such as a missing class or method, or a result that is not a Long.
     */
    public static long demuxerFactory(int key) {
        try {
            Class clientClazz = PlayerClassLoader.loadClass(MAGIC_KEY, "com.ss.ttm.player.TTPlayerClient");
            Method method = clientClazz.getDeclaredMethod("getDemuxerFactory",
                    int.class);
            // setAccessible lets invoke succeed even when the method is not public.
            method.setAccessible(true);

            Object result = method.invoke(clientClazz, key);
            return result == null ? 0 : (long) result;
        } catch (Throwable e) {
        }

        return 0;
    }

    /**
     * Calls the static setter directly, but only when x.LJFF() returns true; otherwise the option
     * is skipped.
     */
    public static void setGlobalIntOptionForKey(int key, int value) {
        if (x.LJFF()) {
            TTPlayerClient.setGlobalIntOptionForKey(key, value);
        }
    }

    /**
     * Reaches the same setter by reflection, without the x.LJFF() gate. Any failure is swallowed,
     * so the caller cannot tell whether the option was applied.
     */
    public static void setGlobalIntOptionViaReflection(int key, int value) {
        try {
            Class clientClazz = PlayerClassLoader.loadClass(MAGIC_KEY, "com.ss.ttm.player.TTPlayerClient");
            Method method = clientClazz.getDeclaredMethod("setGlobalIntOptionForKey",
                    int.class, int.class);
            method.setAccessible(true);

            method.invoke(clientClazz, key, value);
        } catch (Throwable e) {
        }
    }
    //endregion

    @Override
    public final void setDataSource(Context context, Uri uri) {
        // Data source and media source are forwarded unchanged, and are dropped when there is no
        // client.
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setDataSource(context, uri);
        }
    }

    @Override
    public final void setMediaSource(s udp) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setMediaSource(udp);
        }
    }

    /**
     * A non-null surface whose isValid() is false is dropped before it reaches the client. A null
     * surface is still forwarded.
     */
    @Override
    public final void setSurface(Surface surface) {
        if (surface != null) {
            Surface candidate = surface;
            boolean valid = true;
            if (!candidate.isValid()) {
                valid = false;
            }

            if (!valid) {
                return;
            }
        }

        NativePlayerHandle thunderPlayer = (NativePlayerHandle) this.client;
        if (thunderPlayer != null) {
            thunderPlayer.setSurface(surface);
        }
    }

    @Override
    public final void setVolume(float left, float right) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setVolume(left, right);
        }
    }

    @Override
    public final void setMuted(boolean muted) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setMuted(muted);
        }
    }

    @Override
    public final void seekTo(int msec) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.seekTo(msec);
        }
    }

    @Override
    public final void setLooping(boolean looping) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setLooping(looping);
        }
    }


    /**
     * Without a client, returns playbackSpeed unchanged; otherwise returns what LJJIIZ computes
     * from the speed and strategy.
     */
    public final float applySpeed(float playbackSpeed, int strategy) {
        TTPlayerClient encoderMediaPlayer = this.client;
        return encoderMediaPlayer != null ? encoderMediaPlayer.LJJIIZ(
                playbackSpeed, strategy) : playbackSpeed;
    }


    /**
     * Forwards the speed and strategy to LJJJJJL when a client exists.
     */
    public final int setSpeed(float playbackSpeed, int strategy) {
        if (client != null) {
            client.LJJJJJL(playbackSpeed, strategy);
        }
        return -1;
    }

    /**
     * The holder is passed to LJJJJJ without taking the LLJJ lock.
     */
    public final void setDisplay(SurfaceHolder surfaceHolder) {
        if (client != null)
            client.LJJJJJ(surfaceHolder);
    }

    /**
     * Same lock-and-check pattern as getSurface; width and height travel with the SurfaceControl.
     */
    public final void setSurfaceControl(SurfaceControl surfaceControl, int width, int height) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            try {
                encoderMediaPlayer.LLJJ.lock();

                if (encoderMediaPlayer.LJJIJIIJIL()) {
                    encoderMediaPlayer.LLJJIJIIJIL.LJIIIIZZ(surfaceControl, width, height);
                }
            } finally {
                encoderMediaPlayer.LLJJ.unlock();
            }
        }
    }

    /**
     * String and int options reach the client unchanged; with no client they are dropped, not
     * stored for later.
     */
    @Override
    public final void setStringOption(int key, String value) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setStringOption(key, value);
        }
    }

    @Override
    public final void setIntOption(int key, int value) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setIntOption(key, value);
        }
    }

    /**
     * defaultValue goes to the client too, and is returned as is when there is no client.
     */
    @Override
    public final long getLongOptionOrDefault(int key, long defaultValue) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getLongOptionOrDefault(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * With no client, returns -1, not defaultValue, unlike getLongOptionOrDefault.
     */
    @Override
    public final long getLongOption(int key, long defaultValue) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getLongOption(key, defaultValue);
        }
        return -1;
    }

    @Override
    public final int getIntOption(int key, int defaultValue) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getIntOption(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * null when there is no client.
     */
    @Override
    public final String getStringOption(int key) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            return thunderPlayer.getStringOption(key);
        }
        return null;
    }

    /**
     * Listeners set while client is null are not kept, so they have to be set again once a client
     * is attached.
     */
    @Override
    public final void setOnCompletionListener(CompletionListener4 completionListener) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setOnCompletionListener(completionListener);
        }
    }

    @Override
    public final void setOnPreparedListener(CompletionListener5 completionListener) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setOnPreparedListener(completionListener);
        }
    }

    @Override
    public final void setOnErrorListener(ErrorListener6 errorListener) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setOnErrorListener(errorListener);
        }
    }

    @Override
    public final void setOnInfoListener(InfoListener infoListener) {
        NativePlayerHandle thunderPlayer = (NativePlayerHandle) client;
        if (thunderPlayer != null) {
            thunderPlayer.setOnInfoListener(infoListener);
        }
    }

    /**
     * Stores the listener on the client's LLJLLIL field before locking, so it is kept even when
     * LJJIJIIJIL() is false. Only the LJFF(3L) call depends on that check.
     */
    public final void setOnSeekCompleteListener(SeekCompleteListener seekCompleteListener) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            encoderMediaPlayer.LLJLLIL = seekCompleteListener;
            try {
                encoderMediaPlayer.LLJJ.lock();
                if (encoderMediaPlayer.LJJIJIIJIL()) {
                    encoderMediaPlayer.LLJJIJIIJIL.LJFF(3L);
                }
            } finally {
                encoderMediaPlayer.LLJJ.unlock();
            }
        }
    }

    /**
     * Same shape as the seek listener: LLJLLL is always assigned, and LJFF(6L) is called only when
     * LJJIJIIJIL() holds.
     */
    public final void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            encoderMediaPlayer.LLJLLL = listener;
            try {
                encoderMediaPlayer.LLJJ.lock();
                if (encoderMediaPlayer.LJJIJIIJIL()) {
                    encoderMediaPlayer.LLJJIJIIJIL.LJFF(6L);
                }
            } finally {
                encoderMediaPlayer.LLJJ.unlock();
            }
        }
    }

    /**
     * Same shape again, with the LLJZ field and LJFF(23L).
     */
    public final void setTimedTextListener(TimedTextListener listener) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            encoderMediaPlayer.LLJZ = listener;
            try {
                encoderMediaPlayer.LLJJ.lock();
                if (encoderMediaPlayer.LJJIJIIJIL()) {
                    encoderMediaPlayer.LLJJIJIIJIL.LJFF(23L);
                }
            } finally {
                encoderMediaPlayer.LLJJ.unlock();
            }
        }
    }

    /**
     * Delegates straight to the client without taking the LLJJ lock.
     */
    public final void setMaskInfo(MaskInfo2 bx) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer == null) {
            return;
        }
        encoderMediaPlayer.setMaskInfo(bx);
    }

    /**
     * Nothing is stored on the client itself. The listener lands in LLJJIJIIJIL.LIZIZ.LIZJ only
     * when LJJIJIIJIL() holds, and is lost otherwise.
     */
    public final void setRenderListener(RenderListener2 cp) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            try {
                encoderMediaPlayer.LLJJ.lock();

                if (encoderMediaPlayer.LJJIJIIJIL()) {
                    encoderMediaPlayer.LLJJIJIIJIL.LIZIZ.LIZJ = cp;
                }
            } finally {
                encoderMediaPlayer.LLJJ.unlock();
            }
        }
    }

    /**
     * Assigns LLJLL unconditionally, then calls LJFF(12L) under the lock when LJJIJIIJIL() holds.
     */
    public final void setOnStateChangeListener(StateListener13 stateListener) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            encoderMediaPlayer.LLJLL = stateListener;
            try {
                encoderMediaPlayer.LLJJ.lock();
                if (encoderMediaPlayer.LJJIJIIJIL()) {
                    encoderMediaPlayer.LLJJIJIIJIL.LJFF(12L);
                }
            } finally {
                encoderMediaPlayer.LLJJ.unlock();
            }
        }
    }

    /**
     * Like setMaskInfo, this forwards directly, with no lock.
     */
    public final void setLoadControl(LoadControl loadControl) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer == null) {
            return;
        }
        encoderMediaPlayer.setLoadControl(loadControl);
    }

    /**
     * The listener is cast to PlayerEventCallback inside the lock. An EventListener19 that is not
     * one throws ClassCastException, and finally still releases LLJJ.
     */
    public final void setEventListener(EventListener19 listener) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            try {
                encoderMediaPlayer.LLJJ.lock();
                if (encoderMediaPlayer.LJJIJIIJIL()) {
                    encoderMediaPlayer.LLJJIJIIJIL.LIZIZ.LJIJJ((PlayerEventCallback) listener);
                }
            } finally {
                encoderMediaPlayer.LLJJ.unlock();
            }
        }
    }

    /**
     * Listener and handler are passed together under the lock, and are dropped when LJJIJIIJIL()
     * is false.
     */
    @Override
    public final void setImageReaderListener(ImageReader.OnImageAvailableListener listener, Handler handler) {
        TTPlayerClient encoderMediaPlayer = this.client;
        if (encoderMediaPlayer != null) {
            try {
                encoderMediaPlayer.LLJJ.lock();
                if (encoderMediaPlayer.LJJIJIIJIL()) {
                    encoderMediaPlayer.LLJJIJIIJIL.LJI(listener, handler);
                }
            } finally {
                encoderMediaPlayer.LLJJ.unlock();
            }
        }
    }

}
