/*
 * Declares the operations a room-stream backend must offer to the rest of the program. They cover
 * creating, stopping and releasing streams; per-stream enable, volume and video switches keyed by
 * a stream id string; player and preview control; and session, channel and room settings.
 * Forwarding streams to other rooms is also covered. Implementations hold the state these setters
 * and getters share. The interface fixes no call order beyond what each implementation enforces.
 */
package app.ui;

import java.util.List;

import org.json.JSONException;

public interface RoomStreamCallback {
    /**
     * Reports its outcome through the returned LinkMicError and declares no checked exception.
     */
    LinkMicError createStream(LinkMicRtcInteractStreamConfig config);

    void stopStreaming();

    void releaseResources();

    void clearStreams();

    /**
     * Looks up one stream by its id. The result type is LinkMicRtcAuxStreamInfo.
     */
    LinkMicRtcAuxStreamInfo getRoomStream(String streamId);

    void removeStream(String streamId);

    void setStreamEnabled(String streamId, boolean enabled);

    void setVolume(double volume, String streamId);

    void setLinkMicState(RtcLinkMicType type);

    void resetPlayer();

    void setPlayUrl(String streamUrl);

    void setAutoPlay(boolean isAutoPlay);

    void clearCache();

    void startPreview();

    void stopPreview();

    void setMuted(boolean isMuted);

    void pausePlayback();

    LinkMicMediaConfig getStreamState();

    void setVideoEnabled(String streamId, boolean enabled);

    void setAudioEnabled(boolean enabled);

    List<String> getStreamIdList();

    /**
     * Declares the checked JSONException, so every caller must catch or propagate it.
     */
    void sendStreamEvent(AdaptiveMediaInfo info) throws JSONException;

    void setRoomParams(LinkMicRtcMixStreamConfig config);

    void setSessionInfo(LinkMicLayoutInfo layoutInfo);

    void setSessionTime(long session, String localUserId);

    long getSessionId();

    void setUserInfo(String uid, String name);

    void setChannelName(String channelName);

    void setTimestamp(long roomId);

    void setRecording(boolean isRecording);

    /**
     * Like sendStreamEvent, this declares JSONException, so callers must handle it.
     */
    void setMirror(boolean isMirror) throws JSONException;

    void setTimeout(long timeout);

    void setLayout(String layout, String mode);

    void setBitrate(long bitrate);

    boolean isConnected();

    void resetState();

    /**
     * Unlike setVolume, the target here is named by a MediaConfigInput rather than a stream id
     * string.
     */
    void setVolumeFor(MediaConfigInput mediaConfigInput, double volume);

    void updateChannel(String channelId, ChannelInfo2 channelInfo);

    ChannelStatus getChannelStatus();

    void setDelay(long roomId);

    void reportStreamEvent(long time, String function, String paramsJson, String streamId);

    void setRoomId(String streamId);

    String getRoomId();

    void setForwardConfig(LinkMicPlayMode2 config);

    void clearForwardConfig();

    void setForwardEnabled(boolean isEnabled);

    boolean isForwarding();

    void setChannelInfo(String channelId, ChannelInfo2 channelInfo);

    void setGroupChannelId(String channelId);

    void setLowLatency(boolean isEnabled);

    void clearEvents();

    long scaleTime(double time);

    void flushEvents();

    void dispatchEvent(String streamId, AuxStreamSubscribeType type);

    void reset();

    /**
     * Takes a whole list of forward configurations at once and may throw JSONException.
     */
    void startForwardStreamToRooms(List<LinkMicInteractForwardStreamConfiguration> forwardStreams) throws JSONException;

    /**
     * Takes the same list type as startForwardStreamToRooms and also declares JSONException.
     */
    void updateForwardStreamToRooms(List<LinkMicInteractForwardStreamConfiguration> forwardStreams) throws JSONException;

    void stopForwardStreamToRooms();
}
