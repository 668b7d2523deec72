/*
 * Declares a second set of RTC engine callbacks covering connection, publishing, subscription,
 * recording, rendering, messages and errors. Most methods take no arguments; only the error-style
 * methods, user and stream start, connection state and interaction mode carry data.
 */
package app.ui;

import com.ss.bytertc.engine.type.ConnectionState;

public interface RtcEventListener2 {
    void onAudioMuted();

    void onConnect();

    void onConnectionStateChanged(ConnectionState connectionState);

    void onDisconnect();

    void onEffectEnd();

    /**
     * Takes the same code, subCode, exception and message tuple as the error callbacks of
     * LinkMicRtcEventListener.
     */
    void onErrorEvent(int code, long subCode, Exception exception, String message);

    void onFirstFrame();

    void onFrameRendered();

    void onLayerReady();

    void onLeaveRoom();

    void onLocalErrorEvent(int code, long subCode, Exception exception, String message);

    void onMediaChanged();

    void onMessage();

    void onMixStart();

    void onMute();

    void onNetworkQuality();

    void onPolicyUpdate();

    void onPublish();

    void onRecordStart();

    void onRecordStop();

    void onRemoteStart(String userSessionId);

    void onRenderStart();

    void onRtt();

    void onShutdown();

    void onStartUp();

    void onStateInfo(InteractMode2 interactMode);

    void onStats();

    /**
     * Pairs a numeric code with the user id, like onRemoteStreamStart in LinkMicRtcEventListener.
     */
    void onStreamStart(long code, String userSessionId);

    void onSubscribe();

    void onTokenWarning();

    void onUnpublish();

    void onUserJoined(String userSessionId);

    void onUserOffline();

    void onVideoStopped();

    void onWarningEvent(int code, long subCode, Exception exception, String message);
}
