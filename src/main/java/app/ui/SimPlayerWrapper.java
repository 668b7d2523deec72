/*
 * Wraps a player created by the sim player service and forwards most calls to it unchanged. State,
 * perf events and player info are answered by three adapters built over this wrapper rather than
 * by the delegate. The UI listener, play callback, monitor and decoder callback are kept in fields
 * as well as forwarded. PlayerImpl uses this class when the player-release experiment flag is on.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.Map;

import org.json.JSONObject;

public final class SimPlayerWrapper implements PlayerInternal, PlayerMarker {

    /**
     * Assigned once in the constructor and dereferenced without a check by every forwarding
     * method, so it must be non-null.
     */
    public final PlayerInternal delegate;
    /**
     * Each adapter is built with this wrapper as its argument; they are the objects returned by
     * getPlayState, getPerfEvents and getPlayerInfo.
     */
    public final PlayStateAdapter playStateAdapter;
    public final PerfEventAdapter perfEventAdapter;
    public final PlayInfoAdapter playInfoAdapter;
    /**
     * These hold the last values passed to setUIListener, setPlayCallback, setMonitor and
     * setDecoderCallback; each is stored before being forwarded, so passing null clears the stored
     * copy too.
     */
    public OnUIPlayListener uiListener;
    public PlaybackCallback options;
    public IMonitor monitor;
    public AudioInfoListener audioInfoListener;
    public PerfEventCallback eventListener;

    public SimPlayerWrapper(PlayerContext pe) {
        // The adapters are built before delegate is assigned, so they see this wrapper while its
        // delegate is still null and must not reach it during construction.
        playStateAdapter = new PlayStateAdapter(this);
        perfEventAdapter = new PerfEventAdapter(this);
        playInfoAdapter = new PlayInfoAdapter(this);
        // Unlike the direct path in PlayerImpl, the callbacks here are built from the context, two
        // false flags and the config.
        delegate = SimPlayerServiceProvider.getSimPlayerService().createPlayer(new PlayerCallbacks(pe.context, false, pe.config, false));
    }

    @Override
    public final void setSurface(Surface surface) {
        delegate.setSurface(surface);
    }

    @Override
    public final void setMute(boolean mute) {
        delegate.setMute(mute);
    }

    @Override
    public final void setSource(String source) {
        delegate.setSource(source);
    }

    @Override
    public final void prepare() {
        delegate.prepare();
    }

    @Override
    public final AsyncPlayerInfo getPlayerInfo() {
        // Returns the adapter rather than the delegate's info, so callers such as the soft-decode
        // monitors read codec ids through it.
        return playInfoAdapter;
    }

    @Override
    public final PerfEventListener getPerfEvents() {
        // PlayerImpl attaches its perf collector, logger and network listener to this adapter
        // rather than to the delegate's perf events.
        return perfEventAdapter;
    }

    @Override
    public final void addUIListener(OnUIPlayListener listener) {
        delegate.addUIListener(listener);
    }

    @Override
    public final void removeUIListener(OnUIPlayListener listener) {
        delegate.removeUIListener(listener);
    }

    @Override
    public final PrepareTimeInfo findSource(String key) {
        return delegate.findSource(key);
    }

    @Override
    public final PoolObserver getSimSession() {
        return delegate.getSimSession();
    }

    @Override
    public final void bindSurface(Surface surface, boolean enabled) {
        delegate.bindSurface(surface, enabled);
    }

    @Override
    public final void setUIListener(OnUIPlayListener listener) {
        // PlayerImpl passes its PlayController here and null on release; both the field and the
        // delegate follow.
        uiListener = listener;
        delegate.setUIListener(listener);
    }

    @Override
    public final void setMonitor(IMonitor monitor) {
        this.monitor = monitor;
        delegate.setMonitor(monitor);
    }

    @Override
    public final void setPlayConfig(DataSourceInfo dataSourceInfo) {
        delegate.setPlayConfig(dataSourceInfo);
    }

    @Override
    public final void setOptionEnabled(boolean enabled) {
        delegate.setOptionEnabled(enabled);
    }

    @Override
    public final void setPlayCallback(PlaybackCallback playerCallback) {
        options = playerCallback;
        delegate.setPlayCallback(playerCallback);
    }

    @Override
    public final Object sendCommand(String command, String arg, Map<String, Object> map) {
        return null;
    }

    @Override
    public final void addPlayerListener(VideoRequest request) {
        delegate.addPlayerListener(request);
    }

    @Override
    public final void clearRender() {
        delegate.clearRender();
    }

    @Override
    public final PlayerSnapshot getTrackInfo() {
        return null;
    }

    @Override
    public final void removePlayerListener(VideoRequest request) {
        delegate.removePlayerListener(request);
    }

    @Override
    public final Object sendMapCommand(String command, Map<String, Object> map) {
        return null;
    }

    @Override
    public final void sendJsonConfig(int type, JSONObject config) {
        delegate.sendJsonConfig(type, config);
    }

    @Override
    public final void setDecoderCallback(AudioInfoListener hardwareInfoListener) {
        audioInfoListener = hardwareInfoListener;
        delegate.setDecoderCallback(hardwareInfoListener);
    }

    @Override
    public final int getDecoderType() {
        return 0;
    }

    @Override
    public final void setDebugTag(String tag, String value) {
    }

    @Override
    public final void setBufferLevel(int level) {
        delegate.setBufferLevel(level);
    }

    @Override
    public final void setOptionFlag(String option, boolean enabled) {
        delegate.setOptionFlag(option, enabled);
    }

    @Override
    public final void setRenderHandler(PlayerEvent playerEvent) {
        delegate.setRenderHandler(playerEvent);
    }

    @Override
    public final void warmUp() {
    }

    @Override
    public final void setStateCallback(PlayerListenerHolder playerListenerHolder) {
        delegate.setStateCallback(playerListenerHolder);
    }

    @Override
    public final SimPlayState getPlayState() {
        // State queries go to the adapter, which PlayerImpl wraps in a PlayStateWrapper.
        return playStateAdapter;
    }

    @Override
    public final void pause() {
        delegate.pause();
    }

    @Override
    public final void release() {
        // Only forwards the call; the stored listener fields keep their values unless a setter is
        // first called with null, as PlayerImpl does for the UI listener.
        delegate.release();
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final void resume() {
        delegate.resume();
    }

    @Override
    public final void seek(float position) {
        delegate.seek(position);
    }

    @Override
    public final void setLoop(boolean loop) {
        delegate.setLoop(loop);
    }

    @Override
    public final void setSpeed(float speed) {
        delegate.setSpeed(speed);
    }

    @Override
    public final void stop() {
        delegate.stop();
    }

    @Override
    public final <T> T execute(ExecCommand<T> command) {
        // The command's result type passes through unchanged from the delegate.
        return delegate.execute(command);
    }
}
