/*
 * Records per key whether a first frame rendered and reports soft decoding to a PlayStateListener
 * in two cases: on every first frame whose codec id is between 3 and 8, and on a stop whose key
 * has no true mark. In PlayerImpl, the listener is the PlayListenerRouter and the monitor is
 * registered on the PlayController.
 */
package app.ui;

import android.util.LruCache;

public final class SoftDecodeMonitor extends PlayEventAdapter {

    public final PlayerInternal player;

    /**
     * Capacity is 10; a key evicted before its stop reads as null and is treated like a missing
     * first frame.
     */
    public final LruCache<String, Boolean> softDecodeCache = new LruCache<>(10);

    public final boolean softDecodeOptEnabled = PlayerFactory.getInstance().getConfig().getSimPlayerExperiment().enableSoftwareDecodeBlockIssueOpt();

    public final PlayStateListener fallbackListener;

    public SoftDecodeMonitor(PlayerInternal MediaPlayer, PlayStateListener SimStateListener) {
        player = MediaPlayer;
        fallbackListener = SimStateListener;
    }

    @Override
    public final void onPreparePlay(String key, PlaybackInfo PlayEventInfo) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onPreparePlay: ").append(key));
        if (softDecodeOptEnabled) {
            softDecodeCache.put(key, false);
        }
    }

    @Override
    public final void onRenderFirstFrame(String key, FirstFrameInfo simFirstFrameEvent) {
        if (softDecodeOptEnabled) {
            softDecodeCache.put(key, true);
        }
        int i = player.getPlayerInfo().getCodecId();
        boolean loadLibrary;
        if (i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 8) {
            loadLibrary = true;
        } else {
            loadLibrary = false;
        }
        PlayerLog.logFormat("onRenderFirstFrame: key:%s, softwareDecode:%s, codecName:%s", new Object[]{key, loadLibrary, i});
        if (loadLibrary) {
            fallbackListener.onSoftDecodeFallback();
        }
    }

    @Override
    public final void onStopPlay(String key) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onStopPlay: ").append(key));
        if (!softDecodeOptEnabled) {
            return;
        }
        Boolean bool = softDecodeCache.get(key);
        // Example: preparing "b" stores false, so a stop before any first frame finds false and
        // reports a fallback; a rendered first frame stores true and suppresses it.
        if (bool == null || !bool) {
            PlayStateListener SimStateListener = fallbackListener;
            if (SimStateListener != null) {
                SimStateListener.onSoftDecodeFallback();
            }
        }
    }
}
