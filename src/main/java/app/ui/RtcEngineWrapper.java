/*
 * Wraps one RTC video engine and its room for a live interaction session. The constructor parses
 * the ext-info JSON through setRtcExtInfo into an EncoderSettings holder and mirrors its room info
 * and encoder presets into fields. It then either borrows the engine from the session's pusher or
 * creates a new one, configured from the builder's flags. Rooms are obtained lazily by
 * getOrCreateRtcRoom, which creates a room by channel id or fetches the engine's live pusher room,
 * depending on the anchor-net checks. Encoder configs reach the engine through
 * applyVideoEncoderConfig, setVideoEncoderConfigs or switchToLinkMicWithConfigs. Cached mute
 * states let phone-call callbacks restore audio, and teardown runs through releaseAfterInteract
 * and destroyEngine.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS98S0100000_13;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.avframework.livestreamv2.core.interact.livertc.RTCPhoneStateListener;
import com.ss.bytertc.engine.GLESVersion;
import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoDegradeConfig;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.VideoResolutionConfig;
import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.data.ReturnStatus;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.VideoSolutionMode;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.loader.RTCNativeLibraryLoaderImpl;
import com.ss.bytertc.engine.type.ChannelProfile;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.PauseResumeControlMediaType;
import com.ss.bytertc.engine.utils.LogUtil;
import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem;
import com.ss.lyrax.video.LyraxVideoDegradeConfig;
import com.ss.lyrax.video.LyraxVideoEncoderProfile;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class RtcEngineWrapper implements RtcEngineApi, StatsObserver {
    /**
     * Created in the constructor around an EncoderController bound to this wrapper. Each config
     * path calls setState on it, and setVideoPerformanceConfig records its last config and time
     * here.
     */
    public final EventRecorder performanceMonitor;
    /**
     * Single-thread scheduled executor created in the constructor and shared with the
     * EncoderSettings holder. destroyEngine queues one last task on it and then shuts it down, so
     * it must not be used afterwards.
     */
    public final ScheduledExecutorService executor;
    /**
     * Source of the pusher, the SDK setting flags and the channel state that nearly every decision
     * in this class reads; it is dereferenced without null checks almost everywhere.
     */
    public final LiveStreamBuilder liveSessionConfig;
    /**
     * When it reports a session-managed state, updateRtcInfo stops applying video params. It also
     * supplies the adaptive strategy runner and receives push URLs in the constructor.
     */
    public final LiveStreamBase videoStrategyProvider;
    /**
     * Raw ext-info JSON given to the constructor; getRtcAppId parses it again on each call.
     */
    public final String rtcExtInfoJson;
    public final Context appContext;
    /**
     * After setRtcExtInfo this is the same object as engineParamsHolder.roomInfo, so calling
     * reset() here also clears the holder's copy.
     */
    public LiveRtcExtInfo roomInfo;
    public BPEAThread bpeaThread;
    /**
     * Set to true once setVideoEncoderConfigs or switchToLinkMicWithConfigs has pushed configs to
     * the engine; nothing in this class clears it.
     */
    public boolean encoderConfigSet;
    /**
     * Holds the channel join state; joinRtcRoom changes it only while synchronized on this object.
     */
    public final ChannelStateHolder channelStateStore;
    public ByteBuffer pushBuffer;
    /**
     * Static, so it is shared by every wrapper instance. It is set to true when a constructor ends
     * with a non-null engine, and nothing here resets it.
     */
    public static boolean initialized;
    /**
     * Both mute states start OFF. They record what the user asked for, so onCallEnd can restore
     * audio after a call has forced it off.
     */
    public MuteState localAudioMuteState;
    public MuteState remoteAudioMuteState;
    public EncodeParamsManager anchorHost;
    /**
     * Null until getOrCreateRtcRoom succeeds. destroyRtcRoom clears it only in the cases where it
     * actually destroys the room.
     */
    public RTCRoom rtcRoom;
    public boolean roiEnabled;
    /**
     * Multiplies maxBitrate when ROI is on. It starts at 1.0, so ROI then changes a config only
     * when minBitrate exceeds maxBitrate.
     */
    public double roiBitrateRatio;
    public boolean bitrateAdjustEnabled;
    public float bitrateMultiplier;
    /**
     * Final but may be null when the pusher hands back no engine, which is why most methods check
     * it before use.
     */
    public final RTCVideo rtcVideo;
    public RTCPhoneStateListener phoneStateListener;
    /**
     * Registered as the engine's event handler in the constructor. applyVideoEncoderConfig also
     * uses it to report error 8001 for a bad video mode.
     */
    public EventHandlerHolder eventHandlerHolder;
    /**
     * Created lazily by setRtcExtInfo; it owns the parsed room info and encoder presets that the
     * fields below mirror.
     */
    public EncoderSettings engineParamsHolder;
    /**
     * applyVideoEncoderConfig fully handles modes 0, 1 and 3; any other value goes to its error
     * path.
     */
    public int liveVideoMode;
    /**
     * presetConfig is what applyVideoEncoderConfig pushes. All three configs start as
     * VideoEncoderPresets.defaultConfig and are reset to it by resetVideoEncoderState.
     */
    public VideoEncoderConfig presetConfig;
    public VideoEncoderConfig videoConfig;
    public VideoEncoderConfig fallbackConfig;

    /**
     * Builds the fixed first layer of the two-layer simulcast path: 1440×2560 at 15 fps with
     * maxBitrate 0. A new object is returned on each call, so callers may change it freely.
     */
    public static VideoEncoderConfig defaultEncoderConfig() {
        VideoEncoderConfig config = new VideoEncoderConfig();
        config.width = 1440;
        config.height = 2560;
        config.frameRate = 15;
        config.maxBitrate = 0;
        return config;
    }

    /**
     * Copies the five constructor fields plus encodePreference. degradeLevels and resolutionBase
     * are object references, so the copy shares those objects with the source; setting either
     * field on the copy does not touch the source.
     */
    private static VideoEncoderConfig copyEncoderConfig(VideoEncoderConfig src) {
        VideoEncoderConfig copy = new VideoEncoderConfig(src.width, src.height, src.frameRate, src.maxBitrate, src.minBitrate);
        copy.encodePreference = src.encodePreference;
        copy.degradeLevels = src.degradeLevels;
        copy.resolutionBase = src.resolutionBase;
        return copy;
    }

    /**
     * Replaces every occurrence of the token with "***" before the JSON is logged; for example,
     * token "abc" in "...\"rtc_token\":\"abc\"..." becomes "...\"rtc_token\":\"***\"...". A null
     * ext string comes back as null, and an empty token leaves the string unchanged.
     */
    private static String maskToken(String rtcExtInfo, String token) {
        return rtcExtInfo == null || TextUtils.isEmpty(token) ? rtcExtInfo : rtcExtInfo.replace(token, "***");
    }

    /**
     * True only when the pusher is pushing, the channel is not anchor-net-only, and the SDK
     * setting enables the no-room mode. In that state the destroy paths keep the room and engine,
     * and getOrCreateRtcRoom fetches the pusher's room instead of creating one.
     */
    public final boolean isAnchorNetNoRoomJoinOnce() {
        return this.isAnchorNetPusher() && !this.isTranscodingEnabled() && this.liveSessionConfig.liveSdkSetting.isAnchorNetNoRoomEnabled();
    }

    /**
     * Re-applies the cached mute states after a call, reversing what onCallStart forced: local
     * audio is published again unless the user muted it, and remote audio resumes unless all of it
     * was muted.
     */
    public final void onCallEnd() {
        if (InteractThreadUtils.getHandler() == null) {
            return;
        }

        // When the interact handler runs on a thread other than the main thread, a task is posted
        // to the BPEA thread; execution then still goes on here on the current thread.
        if (ViewUtils5.getMainThread() != InteractThreadUtils.getHandler().getLooper().getThread()) {
            InteractThreadUtils.postToBpea(new ARunnableS98S0100000_13(this, 176));
        }

        if (this.rtcVideo == null) {
            return;
        }

        AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("phone state: call end, isLocalAudioMute:").append(this.isLocalAudioMuted())
                .append(", isAllRemoteAudioMute:").append(this.isAllRemoteAudioMuted())));
        // Without a room there is nothing to publish or pause; the cached states stay as they are.
        if (this.rtcRoom == null) {
            return;
        }

        if (this.isLocalAudioMuted()) {
            this.rtcRoom.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
        } else {
            this.rtcRoom.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
        }

        if (this.isAllRemoteAudioMuted()) {
            this.rtcRoom.pauseAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
        } else {
            this.rtcRoom.resumeAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
        }
    }

    /**
     * Forces local audio unpublished and remote audio paused for the duration of a call. The
     * cached mute fields are left untouched, so onCallEnd can tell which state the user actually
     * chose.
     */
    public final void onCallStart() {
        if (InteractThreadUtils.getHandler() == null) {
            return;
        }

        if (ViewUtils5.getMainThread() != InteractThreadUtils.getHandler().getLooper().getThread()) {
            InteractThreadUtils.postToBpea(new ARunnableS98S0100000_13(this, 175));
        }

        if (this.rtcVideo == null) {
            return;
        }

        AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("phone state: call start, isLocalAudioMute:").append(this.isLocalAudioMuted())
                .append(", isAllRemoteAudioMute:").append(this.isAllRemoteAudioMuted())));
        // Read into a local first, so a concurrent change of the field cannot turn the null check
        // stale for the first call; the second call still reads the field.
        RTCRoom rtcRoom = this.rtcRoom;
        if (rtcRoom != null) {
            rtcRoom.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
            this.rtcRoom.pauseAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
        }
    }

    /**
     * Pushes presetConfig to the engine in one of three shapes chosen by the interact config.
     * Simulcast mode 2 sends two layers, the default 1440×2560 layer plus the preset.
     * Single-stream mode sends the preset alone and may attach degrade levels and a bitrate gear
     * table. Otherwise the array-only overload is used. Bitrate scaling and ROI are applied to
     * copies in the first two shapes. An unknown liveVideoMode reports error 8001 and then sends
     * the preset unscaled.
     */
    public final void applyVideoEncoderConfig() {
        List<VideoEncoderConfig> list = new ArrayList<>();
        if (this.performanceMonitor != null) {
            this.performanceMonitor.setState(PathwayType.Pathway_ConfigVideoParam);
        }

        VideoEncoderConfig[] cfg;
        // Only the accepted modes return early on a null preset; the error branch below uses
        // presetConfig without that check.
        if (this.liveVideoMode == 0 || this.liveVideoMode == 1 || this.liveVideoMode == 3) {
            if (this.presetConfig == null) {
                return;
            }

            if (this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.getSimulcastMode() == 2) {
                VideoEncoderConfig config = defaultEncoderConfig();
                VideoEncoderConfig rtcVideoEncodeConfig = this.presetConfig;
                cfg = new VideoEncoderConfig[]{config, rtcVideoEncodeConfig};
                if (this.liveSessionConfig.liveSdkSetting.mPushBase.isBitrateAdjustEnabled() && this.bitrateAdjustEnabled) {
                    // cfg[0] comes from defaultEncoderConfig with maxBitrate 0, so scaling keeps
                    // it at 0. cfg[1] is a copy of presetConfig, so the scaled value is stored there.
                    // bitrateMultiplier starts at 2.0.
                    rtcVideoEncodeConfig = cfg[1] = copyEncoderConfig(rtcVideoEncodeConfig);
                    cfg[0].maxBitrate = (int) (cfg[0].maxBitrate * this.bitrateMultiplier);
                    cfg[1].maxBitrate = (int) (cfg[1].maxBitrate * this.bitrateMultiplier);
                }

                // ROI rebuilds layer 1 from the (possibly scaled) preset: maxBitrate becomes
                // max(maxBitrate × ratio, minBitrate). For example 3000 × 0.8 = 2400 against min
                // 800 gives 2400, while a ratio of 0.2 gives 600, which is raised to 800. The new
                // object keeps encodePreference but not degradeLevels or resolutionBase.
                if (this.roiEnabled) {
                    int maxBitrate = Math.max((int) ((double) rtcVideoEncodeConfig.maxBitrate * this.roiBitrateRatio), rtcVideoEncodeConfig.minBitrate);
                    VideoEncoderConfig newVideoEncodeConfig = cfg[1] = new VideoEncoderConfig(rtcVideoEncodeConfig.width, rtcVideoEncodeConfig.height, rtcVideoEncodeConfig.frameRate, maxBitrate, rtcVideoEncodeConfig.minBitrate);
                    newVideoEncodeConfig.encodePreference = rtcVideoEncodeConfig.encodePreference;
                    AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Roi Enabled, bitrate multiplied ratio: ").append(this.roiBitrateRatio).append(",codec_param: ").append(newVideoEncodeConfig)), null);
                }

                // The count 2 matches the two layers in cfg.
                rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, cfg, 2);
            } else if (this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.isSingleStream()) {
                VideoEncoderConfig videoEncodeConfig = this.presetConfig;
                cfg = new VideoEncoderConfig[]{videoEncodeConfig};
                if (this.liveSessionConfig.liveSdkSetting.mPushBase.isBitrateAdjustEnabled() && this.bitrateAdjustEnabled) {
                    // The compound assignment multiplies as float and truncates back to int, e.g.
                    // 1500 × 2.0 = 3000 and 1001 × 1.5 = 1501. cfg[0] is a copy of
                    // presetConfig, so presetConfig keeps its maxBitrate.
                    videoEncodeConfig = cfg[0] = copyEncoderConfig(videoEncodeConfig);
                    cfg[0].maxBitrate *= this.bitrateMultiplier;
                }

                // Same ROI rule as the simulcast branch, applied to the only layer. Because cfg[0]
                // is replaced here, the degrade levels and gear table set below land on this new
                // object, not on presetConfig.
                if (this.roiEnabled) {
                    int maxBitrate = Math.max((int) ((double) videoEncodeConfig.maxBitrate * this.roiBitrateRatio), videoEncodeConfig.minBitrate);
                    VideoEncoderConfig roiConfig = cfg[0] = new VideoEncoderConfig(videoEncodeConfig.width, videoEncodeConfig.height, videoEncodeConfig.frameRate, maxBitrate, videoEncodeConfig.minBitrate);
                    roiConfig.encodePreference = videoEncodeConfig.encodePreference;
                    AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Roi Enabled, bitrate multiplied ratio: ").append(this.roiBitrateRatio).append(",codec_param: ").append(roiConfig)), null);
                }

                // Degrade levels and the gear table are attached only when degrade is enabled, a
                // pusher exists, and the live mode is one of the two game modes.
                if (this.liveSessionConfig.liveSdkSetting.mPushBase.isDegradeEnabled() && this.liveSessionConfig.pusher != null && (this.liveSessionConfig.stateHolder.liveMode == LiveMode2.GAME_LIVE || this.liveSessionConfig.stateHolder.liveMode == LiveMode2.GAME_DUAL_DEVICE)) {
                    LyraxVideoEncoderProfile.VideoDegradeLevels levels = this.liveSessionConfig.pusher.getDegradeLevels();
                    // Copy the pusher's degrade levels into the RTC engine's format.
                    VideoEncoderConfig.VideoDegradeLevels rtcLevels = null;
                    if (levels != null) {
                        rtcLevels = new VideoEncoderConfig.VideoDegradeLevels();
                        if (levels.perf != null) {
                            for (LyraxVideoDegradeConfig degradeConfig : levels.perf) {
                                VideoDegradeConfig config = new VideoDegradeConfig();
                                config.width = degradeConfig.width;
                                config.height = degradeConfig.height;
                                config.framerate = degradeConfig.framerate;
                                config.upThresholdKbps = degradeConfig.upThresholdKbps;
                                config.downThresholdKbps = degradeConfig.downThresholdKbps;
                                rtcLevels.perf.add(config);
                            }
                        }

                        if (levels.net != null) {
                            for (LyraxVideoDegradeConfig degradeConfig : levels.net) {
                                VideoDegradeConfig config = new VideoDegradeConfig();
                                config.width = degradeConfig.width;
                                config.height = degradeConfig.height;
                                config.framerate = degradeConfig.framerate;
                                config.upThresholdKbps = degradeConfig.upThresholdKbps;
                                config.downThresholdKbps = degradeConfig.downThresholdKbps;
                                rtcLevels.net.add(config);
                            }
                        }
                    }
                    // Null when the pusher reports no levels, which clears any levels left on
                    // cfg[0]. With ROI and bitrate adjustment off, cfg[0] is presetConfig, so the
                    // levels stay on it for later calls.
                    cfg[0].degradeLevels = rtcLevels;

                    // Each gear-table item becomes one resolution entry, with kbps limits taken
                    // from its bitrates. A null or empty table leaves resolutions null, which
                    // clears any resolutionBase already on cfg[0].
                    List<LyraxVideoBitrateGearTableItem> gearTable = this.liveSessionConfig.pusher.getVideoBitrateGearTable();
                    ArrayList<VideoResolutionConfig> resolutions = null;
                    if (gearTable != null && !gearTable.isEmpty()) {
                        resolutions = new ArrayList<>(gearTable.size());
                        for (LyraxVideoBitrateGearTableItem item : gearTable) {
                            VideoResolutionConfig config = new VideoResolutionConfig();
                            config.width = item.width;
                            config.height = item.height;
                            config.framerate = item.frameRate;
                            config.maxKbps = item.maxBitrate;
                            config.minKbps = item.minBitrate;
                            resolutions.add(config);
                        }
                    }
                    cfg[0].resolutionBase = resolutions;
                }

                rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE, cfg, 1);
            } else {
                // The fallback path wraps the preset in a one-element array and uses the overload
                // that takes only the array.
                list.add(this.presetConfig);
                cfg = list.toArray(new VideoEncoderConfig[list.size()]);
                rtcVideo.setVideoEncoderConfig(cfg);
            }

            // The performance config uses the preset's own size and frame rate, not any scaled
            // copy.
            if (this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.isPerformanceConfigEnabled()) {
                rtcVideo.setVideoPerformanceConfig(StreamIndex.STREAM_INDEX_MAIN, this.presetConfig.width, this.presetConfig.height, this.presetConfig.frameRate);
            }
        } else {
            // An unsupported mode is logged and reported to the event handler as error 8001. The
            // config is still sent, without bitrate scaling, ROI or degrade data.
            LogUtil.e("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("live vieo mode is error, live mode: ").append(this.liveVideoMode)));
            if (this.eventHandlerHolder != null) {
                IRTCVideoEventHandler handler = this.eventHandlerHolder.getHandler();
                if (handler != null) {
                    handler.onError(8001);
                }
            }

            list.add(this.presetConfig);
            if (this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.getSimulcastMode() == 2) {
                VideoEncoderConfig config = defaultEncoderConfig();
                VideoEncoderConfig rtcVideoEncodeConfig = this.presetConfig;
                cfg = new VideoEncoderConfig[]{config, rtcVideoEncodeConfig};
                rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, cfg, 2);
            } else if (this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.isSingleStream()) {
                VideoEncoderConfig videoEncodeConfig = this.presetConfig;
                cfg = new VideoEncoderConfig[]{videoEncodeConfig};
                rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE, cfg, 1);
            } else {
                list.add(this.presetConfig);
                cfg = list.toArray(new VideoEncoderConfig[list.size()]);
                rtcVideo.setVideoEncoderConfig(cfg);
            }

            if (this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.isPerformanceConfigEnabled()) {
                rtcVideo.setVideoPerformanceConfig(StreamIndex.STREAM_INDEX_MAIN, this.presetConfig.width, this.presetConfig.height, this.presetConfig.frameRate);
            }
        }
    }

    /**
     * Creates a fresh room only when room info, a non-empty channel id and the engine are all
     * present; otherwise it does nothing and rtcRoom stays as it was. An existing room is passed
     * to destroyRtcRoom first.
     */
    public final void createRtcRoom() {
        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("createRtcRoom:").append(this.roomInfo).append(";rtcEngine:").append(this.rtcVideo).append(";rtcRoom=").append(this.rtcRoom)), null);
        if (this.roomInfo != null && !TextUtils.isEmpty(this.roomInfo.channelId) && this.rtcVideo != null) {
            if (this.rtcRoom != null) {
                this.destroyRtcRoom();
            }

            // createRTCRoom can return null. The field then stays null and getOrCreateRtcRoom
            // hands that null to its caller.
            this.rtcRoom = this.rtcVideo.createRTCRoom(this.roomInfo.channelId);
            if (this.rtcRoom == null) {
                AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("create rtcRoom failed && roomId:").append(this.roomInfo.channelId)));
            } else {
                AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("create rtcRoom success && roomId:").append(this.roomInfo.channelId)));
            }
        }
    }

    /**
     * Destroys the current room unless the no-room join-once mode is active, which only logs.
     * Otherwise the room is destroyed when anchor net is off and the room is not the engine's live
     * pusher room, or when this side is pushing, or when the channel is anchor-net-only. In any
     * other case the room and the field are kept.
     */
    public final void destroyRtcRoom() {
        if (this.isAnchorNetNoRoomJoinOnce()) {
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("destroyRtcRoom:").append(this.rtcRoom).append(";isEnableAnchorNet():").append(this.isAnchorNetEnabled()).append("; anchorNetNoRoomJoinRoomOnce: ").append(this.isAnchorNetNoRoomJoinOnce()).append(" ").append(this.rtcVideo)), null);
        } else if (this.rtcRoom != null) {
            // Because && binds tighter than ||, the first three checks form one group. For
            // example, with anchor net on and the pusher not pushing, the room is kept unless the
            // channel is anchor-net-only.
            if (!this.isAnchorNetEnabled() && this.rtcVideo != null && this.rtcRoom != this.rtcVideo.getLivePusherRoom() || this.isAnchorNetPusher() || this.isTranscodingEnabled()) {
                AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("destroyRtcRoom:").append(this.rtcRoom).append(";isEnableAnchorNet():").append(this.isAnchorNetEnabled()).append(";").append(this.rtcVideo)), null);
                this.rtcRoom.destroy();
                this.rtcRoom = null;
            }
        }
    }

    /**
     * Full teardown. It resets the room info and encoder state, queues one last task on the
     * executor and shuts it down, releases the settings holder, and finally destroys the room and
     * the global engine unless the anchor-net rules keep them. roomInfo must be non-null, which
     * setRtcExtInfo ensures during construction.
     */
    public final void destroyEngine() {
        AVLog.iod("RTCEngineWrapper", "RTCEngineWrapper() doDestroy() -->");
        this.roomInfo.reset();
        this.resetVideoEncoderState();
        // The task must be queued before shutdown(): afterwards execute() would be rejected, while
        // shutdown() still lets already-queued tasks run.
        if (this.executor != null && !this.executor.isShutdown()) {
            this.executor.execute(new ARunnableS98S0100000_13(this, 177));
        }

        if (this.executor != null) {
            this.executor.shutdown();
        }

        if (this.engineParamsHolder != null) {
            this.engineParamsHolder.release();
        }

        // In join-once mode, and when anchor net is on but this side is not pushing, the room and
        // engine are left in place. Only the remaining cases destroy them.
        if (this.isAnchorNetNoRoomJoinOnce()) {
            AVLog.iod("RTCEngineWrapper", "anchorNetNoRoomJoinRoomOnce not destroy RtcRoom & RtcVideo -->");
        } else if (!this.isAnchorNetEnabled() || this.isAnchorNetPusher()) {
            AVLog.iod("RTCEngineWrapper", "RTCEngineWrapper destroy RtcRoom & RtcVideo -->");
            this.destroyRtcRoom();
            AVLog.logKibana(4, "RTCEngineWrapper", "RTCEngineWrapper.destroyRTCVideo", null);
            // destroyRTCVideo is static and destroys the engine globally. A new default
            // native-library loader is then installed for the next engine creation.
            RTCVideo.destroyRTCVideo();
            RTCVideo.setRtcNativeLibraryLoader(new RTCNativeLibraryLoaderImpl());
        }

    }

    /**
     * Reads live_rtc_engine_config.rtc_app_id from the stored JSON. It returns "" when the JSON is
     * empty, fails to parse or lacks the object; optString also gives "" for a missing key.
     * Compare parseRtcAppId, which returns null in the first two cases.
     */
    public final String getRtcAppId() {
        try {
            if (!TextUtils.isEmpty(this.rtcExtInfoJson)) {
                JSONObject rtcExtInfoJSON = new JSONObject(this.rtcExtInfoJson);
                JSONObject engineConfigJSON = rtcExtInfoJSON.optJSONObject("live_rtc_engine_config");
                if (engineConfigJSON != null) {
                    return engineConfigJSON.optString("rtc_app_id");
                }
            }
        } catch (JSONException e) {
            LogUtil.e("RTCEngineWrapper", "get app id exception", e);
        }

        return "";
    }

    /**
     * Looks up the engine's live pusher room for the current channel id and does not check
     * rtcVideo for null; getOrCreateRtcRoom checks it before calling. A null result is logged and
     * left in rtcRoom.
     */
    public final void getAnchorNetRoom() {
        this.rtcRoom = this.rtcVideo.getLivePusherRoom(this.roomInfo.channelId);
        if (this.rtcRoom == null) {
            AVLog.logKibana(5, "RTCEngineWrapper", "getRtcRoomAnchorNet failed ->", null);
        } else {
            AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getRtcRoomAnchorNet success && roomId:").append(this.rtcRoom.getRoomId())));
        }

    }

    @Override
    public final LiveRtcExtInfo getRoomInfo() {
        // Null until setRtcExtInfo has created the settings holder.
        return this.engineParamsHolder != null ? this.engineParamsHolder.roomInfo : null;
    }

    /**
     * Returns the existing room, or obtains one. With the anchor-net engine and a non-null engine,
     * the pusher's room is fetched, except when this side is pushing without join-once, which
     * creates a new room. Without the anchor-net engine, createRtcRoom is used. The result can
     * still be null; for example, when the anchor-net engine applies and rtcVideo is null, nothing
     * is attempted.
     */
    public final RTCRoom getOrCreateRtcRoom() {
        if (this.rtcRoom == null) {
            if (this.shouldUseAnchorNetEngine()) {
                if (this.rtcVideo != null) {
                    if (this.isAnchorNetNoRoomJoinOnce()) {
                        this.getAnchorNetRoom();
                    } else if (this.isAnchorNetPusher()) {
                        this.createRtcRoom();
                    } else {
                        this.getAnchorNetRoom();
                    }
                }
            } else {
                this.createRtcRoom();
            }
        }

        return this.rtcRoom;
    }

    public final boolean isAllRemoteAudioMuted() {
        // The lock object is the current field value, and the mute setters assign that same field
        // inside their synchronized block.
        synchronized (this.remoteAudioMuteState) {
            return this.remoteAudioMuteState == MuteState.MUTE_STATE_ON;
        }
    }

    /**
     * Reports whether the room info's channel id differs from the builder's channel id while
     * anchor net is enabled. A pushing pusher with the skip flag always reports false. For
     * example, room "A" against builder "B" gives true, so shouldUseAnchorNetEngine turns false
     * and a separate room is created.
     */
    public final boolean isChannelChanged() {
        if (this.isAnchorNetPusher() && this.liveSessionConfig.liveSdkSetting.mPushBase.isAnchorNetSkipped()) {
            return false;
        } else {
            return this.isAnchorNetEnabled() && !TextUtils.equals(this.roomInfo.channelId, this.liveSessionConfig.stateHolder.channelConfig.channelId);
        }
    }

    public final boolean isTranscodingEnabled() {
        // Reads the channel's anchorNetOnly flag; the destroy and link-mic paths use this to
        // decide whether to treat the channel as anchor-net-only.
        return this.liveSessionConfig.stateHolder.channelConfig.anchorNetOnly;
    }

    public final boolean isAnchorNetEnabled() {
        // Null-safe on the builder, unlike most other checks in this class.
        return this.liveSessionConfig != null && this.liveSessionConfig.isNoRoomAnchor();
    }

    public final boolean isLocalAudioMuted() {
        synchronized (this.localAudioMuteState) {
            return this.localAudioMuteState == MuteState.MUTE_STATE_ON;
        }
    }

    @Override
    public final boolean isLinkMicActive() {
        // Any session that is not a no-room anchor counts as link-mic. Otherwise the pusher's mix
        // role must equal LinkMic, so a non-null pusher is required on that path.
        return !this.liveSessionConfig.isNoRoomAnchor() || (this.isAnchorNetEnabled() ? this.liveSessionConfig.pusher.getMixRole() : InteractMode2.None) == InteractMode2.LinkMic;
    }

    /**
     * Marks the channel as joining, then joins the current room with roomInfo's interact id and
     * token in a live-broadcasting config. It returns the room's join result, or the failure
     * status value when there is no room. The state transition is made before the room check.
     */
    public final int joinRtcRoom() {
        ChannelStateHolder stateHolder = this.channelStateStore;
        ChannelState2 newState = ChannelState2.CHANNEL_STATE_JOIN_CHANNEL;
        // Move to the new channel state only from a state that allows the transition.
        synchronized (stateHolder) {
            // The switch compares enum ordinals, so reordering the ChannelState2 constants would
            // change which branch runs.
            switch (newState.ordinal()) {
                case 1:
                    if (stateHolder.state == ChannelState2.CHANNEL_STATE_NONE || stateHolder.state == ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL || stateHolder.state == ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL_SUCCESS) {
                        stateHolder.state = newState;
                    }
                    break;
                case 2:
                    if (stateHolder.state == ChannelState2.CHANNEL_STATE_JOIN_CHANNEL) {
                        stateHolder.state = newState;
                    }
                    break;
                case 3:
                case 4:
                    if (stateHolder.state == ChannelState2.CHANNEL_STATE_JOIN_CHANNEL || stateHolder.state == ChannelState2.CHANNEL_STATE_JOIN_CHANNEL_SUCCESS) {
                        stateHolder.state = newState;
                    }
                    break;
                default:
                    break;
            }
        }
        UserInfo userInfo = new UserInfo(this.roomInfo.interactId, "");
        // The second flag is the negation of isAnchorNetPusher, so it flips when this side is
        // pushing.
        RTCRoomConfig roomConfig = new RTCRoomConfig(ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, !this.isAnchorNetPusher(), true, true);
        if (this.rtcRoom != null) {
            return this.rtcRoom.joinRoom(this.roomInfo.token, userInfo, roomConfig);
        }
        return ReturnStatus.RETURN_STATUS_FAILURE.value();
    }

    /**
     * Puts liveVideoMode back to 0 and all three configs back to the shared default preset, then
     * clears the room info. Because the fields are replaced, objects the holder still references
     * are not changed.
     */
    public final void resetVideoEncoderState() {
        this.liveVideoMode = 0;
        this.videoConfig = VideoEncoderPresets.defaultConfig;
        this.fallbackConfig = VideoEncoderPresets.defaultConfig;
        this.presetConfig = this.videoConfig;
        this.roomInfo.reset();
    }

    @Override
    public final void releaseAfterInteract() {
        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RTCEngineWrapper() stopInteractRelease:").append(this.liveSessionConfig.autoBitrate).append(this.rtcRoom)), null);
        // Resets and releases only in auto-bitrate sessions where anchor net is off or this side
        // is pushing. Otherwise the call only logs, and the room and settings survive.
        if (this.liveSessionConfig.autoBitrate && (!this.isAnchorNetEnabled() || this.isAnchorNetPusher())) {
            this.roomInfo.reset();
            this.resetVideoEncoderState();
            if (this.engineParamsHolder != null) {
                this.engineParamsHolder.release();
            }

            AVLog.iod("RTCEngineWrapper", "RTCEngineWrapper destroy RtcRoom-->");
            this.destroyRtcRoom();
        }

    }

    public final boolean isAnchorNetPusher() {
        // True only when a pusher exists and reports that it is pushing.
        return this.liveSessionConfig.pusher != null && this.liveSessionConfig.pusher.isPushing();
    }

    public final boolean shouldUseAnchorNetEngine() {
        // Uses the pusher-side engine and room only when anchor net is on and the room's channel
        // still matches the builder's channel.
        return this.isAnchorNetEnabled() && !this.isChannelChanged();
    }

    /**
     * Copies only width, height, frame rate and maxBitrate. minBitrate and encodePreference keep
     * whatever new VideoEncoderConfig() gives them, so the ROI floor in the callers uses that
     * default minBitrate.
     */
    public static VideoEncoderConfig toVideoEncoderConfig(VideoEncoderConfig2 videoConfig) {
        VideoEncoderConfig config = new VideoEncoderConfig();
        config.width = videoConfig.width;
        config.height = videoConfig.height;
        config.frameRate = videoConfig.frameRate;
        config.maxBitrate = videoConfig.maxBitrate;
        return config;
    }

    /**
     * Returns live_rtc_engine_config.rtc_app_id from the given JSON. It returns null on a parse
     * error or when that object is absent, and "" when the key is missing inside it.
     */
    public static String parseRtcAppId(String rtcExtInfo) {
        try {
            JSONObject rtcExtInfoJSON = new JSONObject(rtcExtInfo);
            JSONObject engineConfigJSON = rtcExtInfoJSON.optJSONObject("live_rtc_engine_config");
            if (engineConfigJSON != null) {
                return engineConfigJSON.optString("rtc_app_id");
            }
        } catch (JSONException e) {
            LogUtil.e("RTCEngineWrapper", "get app id exception", e);
        }

        return null;
    }

    /**
     * Does nothing at all, not even caching, when no engine exists. With an engine it stores the
     * requested state for onCallEnd and, if a room exists, pauses or resumes every subscribed
     * audio stream now.
     */
    public final void muteAllRemoteAudio(MuteState mute) {
        if (this.rtcVideo != null) {
            AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("muteAllRemoteAudio, MuteState:").append(mute.toString())));
            synchronized (this.remoteAudioMuteState) {
                this.remoteAudioMuteState = mute;
            }

            RTCRoom rtcRoom = this.rtcRoom;
            if (rtcRoom != null) {
                if (mute != MuteState.MUTE_STATE_ON) {
                    rtcRoom.resumeAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
                } else {
                    rtcRoom.pauseAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
                }
            }

        }
    }

    /**
     * Same pattern as muteAllRemoteAudio, for the local stream: the state is cached first, then
     * local audio is unpublished or published if a room exists.
     */
    public final void muteLocalAudio(MuteState mute) {
        if (this.rtcVideo != null) {
            AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("muteLocalAudio, MuteState:").append(mute.toString())));
            synchronized (this.localAudioMuteState) {
                this.localAudioMuteState = mute;
            }

            RTCRoom rtcRoom = this.rtcRoom;
            if (rtcRoom != null) {
                if (mute == MuteState.MUTE_STATE_ON) {
                    rtcRoom.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
                } else {
                    rtcRoom.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
                }
            }

        }
    }

    /**
     * Converts the given configs and pushes them, synchronized on this wrapper so concurrent calls
     * do not interleave. One config goes out in single mode with MAINTAIN_FRAMERATE. Several go
     * out in simulcast, where every layer is DISABLED except layer 1 when the
     * maintain-framerate-on-second flag is set. With ROI on, each maxBitrate becomes
     * max(maxBitrate × ratio, minBitrate). An empty array takes the simulcast branch with a count
     * of 0.
     */
    public final synchronized void setVideoEncoderConfigs(VideoEncoderConfig2[] rtcVideoEncodeConfig) {
        if (this.rtcVideo != null) {
            if (this.performanceMonitor != null) {
                this.performanceMonitor.setState(PathwayType.Pathway_Sync_SetVideoEncoderConfig, new Object[]{rtcVideoEncodeConfig});
            }

            String videoEncodeConfigStr = "";

            // The log string ends with ", " after every entry, including the last.
            for (int i = 0; i < rtcVideoEncodeConfig.length; ++i) {
                videoEncodeConfigStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(videoEncodeConfigStr).append(rtcVideoEncodeConfig[i]));
                videoEncodeConfigStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(videoEncodeConfigStr).append(", "));
            }

            if (this.roiEnabled) {
                AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Roi Enabled, setting VideoEncoder with bitrate multiplied ratio: ").append(this.roiBitrateRatio)), null);
            }

            int retValue;
            if (rtcVideoEncodeConfig.length == 1) {
                VideoEncoderConfig videoEncodeConfig = toVideoEncoderConfig(rtcVideoEncodeConfig[0]);
                videoEncodeConfig.encodePreference = VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE;
                VideoEncoderConfig[] cfg = new VideoEncoderConfig[]{videoEncodeConfig};
                if (this.roiEnabled) {
                    videoEncodeConfig.maxBitrate = Math.max((int) ((double) videoEncodeConfig.maxBitrate * this.roiBitrateRatio), videoEncodeConfig.minBitrate);
                    cfg[0].maxBitrate = videoEncodeConfig.maxBitrate;
                }

                retValue = this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE, cfg, 1);
            } else {
                VideoEncoderConfig[] cfg = new VideoEncoderConfig[rtcVideoEncodeConfig.length];

                for (int i = 0; i < rtcVideoEncodeConfig.length; ++i) {
                    cfg[i] = toVideoEncoderConfig(rtcVideoEncodeConfig[i]);
                    if (this.roiEnabled) {
                        cfg[i].maxBitrate = Math.max((int) ((double) cfg[i].maxBitrate * this.roiBitrateRatio), cfg[i].minBitrate);
                    }

                    cfg[i].encodePreference = VideoEncoderConfig.EncoderPreference.DISABLED;
                    if (i == 1 && this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.isMaintainFramerateOnSecond()) {
                        cfg[i].encodePreference = VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE;
                    }
                }

                retValue = this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, cfg, rtcVideoEncodeConfig.length);
            }

            this.encoderConfigSet = true;
            AVLog.logKibana(4, "RTCEngineWrapper", "setVideoEncodeConfig() called with: rtcVideoEncodeConfig[] = [" + videoEncodeConfigStr + " configResult:" + retValue, null);
        }
    }

    /**
     * Applies the performance size and frame rate to the main stream. When the monitor is open, it
     * stores the config and the current UTC time in microseconds on it; the result code is only
     * logged.
     */
    public final void setVideoPerformanceConfig(DefaultVideoEncoderConfig performanceConfig) {
        if (this.rtcVideo != null) {
            int ret = this.rtcVideo.setVideoPerformanceConfig(StreamIndex.STREAM_INDEX_MAIN, performanceConfig.width, performanceConfig.height, performanceConfig.frameRate);
            if (this.performanceMonitor != null && !this.performanceMonitor.closed) {
                this.performanceMonitor.performanceConfig = performanceConfig;
                this.performanceMonitor.lastEventTime = TimeUtils.nativeTimeUTCMicros();
            }

            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setVideoPerformanceConfig() called with: performanceConfig:").append(performanceConfig).append(" configResult:").append(ret)), null);
        }
    }

    /**
     * Builds configs like setVideoEncoderConfigs but without ROI scaling, and always sends them in
     * simulcast mode, even a single config with a count of 1. Only when this side is not pushing
     * and the channel is not anchor-net-only is the engine's link-mic switch used; otherwise the
     * configs are set directly.
     */
    public final void switchToLinkMicWithConfigs(VideoEncoderConfig2[] rtcVideoEncodeConfig) {
        if (this.rtcVideo != null) {
            String videoEncodeConfigStr = "";

            int ret;
            String channelSolutionsStr;
            for (int i = 0; i < rtcVideoEncodeConfig.length; ++i) {
                videoEncodeConfigStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(videoEncodeConfigStr).append(rtcVideoEncodeConfig[i]));
                videoEncodeConfigStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(videoEncodeConfigStr).append(", "));
            }

            VideoEncoderConfig[] configSolutionArray;
            if (rtcVideoEncodeConfig.length == 1) {
                configSolutionArray = new VideoEncoderConfig[]{toVideoEncoderConfig(rtcVideoEncodeConfig[0])};
                configSolutionArray[0].encodePreference = VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE;
                this.encoderConfigSet = true;
            } else {
                configSolutionArray = new VideoEncoderConfig[rtcVideoEncodeConfig.length];

                for (int i = 0; i < configSolutionArray.length; ++i) {
                    configSolutionArray[i] = toVideoEncoderConfig(rtcVideoEncodeConfig[i]);
                    configSolutionArray[i].encodePreference = VideoEncoderConfig.EncoderPreference.DISABLED;
                    if (i == 1 && this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.isMaintainFramerateOnSecond()) {
                        configSolutionArray[i].encodePreference = VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE;
                    }
                }

                this.encoderConfigSet = true;
            }

            channelSolutionsStr = "";

            for (int i = 0; i < configSolutionArray.length; ++i) {
                channelSolutionsStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(channelSolutionsStr).append(configSolutionArray[i].toString()));
                channelSolutionsStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(channelSolutionsStr).append(", "));
            }

            // The result of either call is only logged, and encoderConfigSet was already set
            // before the call.
            if (!this.isAnchorNetPusher() && !this.isTranscodingEnabled()) {
                ret = this.rtcVideo.switchToLinkmicWithConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, configSolutionArray, configSolutionArray.length);
            } else {
                ret = this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, configSolutionArray, configSolutionArray.length);
            }

            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[xyz] switchToLinkmicWithConfig() called with: rtcVideoEncodeConfig[] = [").append(videoEncodeConfigStr).append("] channelSolutionsStr[] = [").append(channelSolutionsStr).append("] configResult:").append(ret)), null);
        }
    }

    /**
     * Applies a later ext-info update. A non-empty rtc_business_id goes to both the room info and
     * the engine, which must be non-null here. Video params are applied only when no strategy
     * provider exists or it is not session-managed. A null string returns at once, and a parse
     * error is logged with the raw string.
     */
    public final void updateRtcInfo(String rtcExtInfo) {
        if (rtcExtInfo == null) {
            return;
        }

        try {
            JSONObject rtcExtInfoJSON = new JSONObject(rtcExtInfo);
            String businessId = rtcExtInfoJSON.optString("rtc_business_id");
            if (businessId != null && !businessId.isEmpty()) {
                this.roomInfo.businessId = businessId;
                this.rtcVideo.setBusinessId(businessId);
            }

            if (this.videoStrategyProvider == null || !this.videoStrategyProvider.isSessionManaged()) {
                this.updateRtcVideoParam2(rtcExtInfoJSON.optJSONObject("live_rtc_video_param"));
            }
        } catch (JSONException e) {
            LogUtil.e("RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("update rtc info happen exception rtcExtInfo:").append(rtcExtInfo)), e);
        }

    }

    /**
     * A null params object returns before anything is applied. Without a settings holder, the
     * existing mode and preset are pushed again unchanged; with one, the holder parses params
     * first and its mode and preset replace the fields.
     */
    public final void updateRtcVideoParam2(JSONObject params) {
        if (params == null) {
            return;
        }

        if (this.engineParamsHolder != null) {
            this.engineParamsHolder.updateVideoParam(params);
            this.liveVideoMode = this.engineParamsHolder.videoMode;
            this.presetConfig = this.engineParamsHolder.presetConfig;
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateRtcVideoParam() called with: mLiveVideoMode = [").append(this.liveVideoMode).append(" mLiveVideoPreset:").append(this.presetConfig)), null);
        }

        this.applyVideoEncoderConfig();
    }

    /**
     * Acts only when anchor net is on and a pusher exists. LinkMic passes the room id to the
     * pusher's setRegion. Live releases the pusher and then unbinds the room if the pusher still
     * reports pushing after the release; any other mode is ignored.
     */
    public final void updateInteractMode(InteractMode2 interactMode, String roomId) {
        if (this.isAnchorNetEnabled() && this.liveSessionConfig.pusher != null) {
            if (interactMode == InteractMode2.LinkMic) {
                this.liveSessionConfig.pusher.setRegion(roomId);
            } else if (interactMode == InteractMode2.Live) {
                this.liveSessionConfig.pusher.release();
                if (this.isAnchorNetPusher()) {
                    this.liveSessionConfig.pusher.unbindFromRoom(roomId);
                }
            }

        }
    }

    /**
     * Parses the ext-info JSON into the settings holder, mirrors its room info and presets into
     * this wrapper, and then tries to get or create a room. settings is used without a null check;
     * the constructor creates the executor and event holder before calling this, so the holder
     * exists from the first call.
     */
    public final void setRtcExtInfo(String rtcExtInfo, String reason) {
        if (this.engineParamsHolder == null && this.eventHandlerHolder != null && this.executor != null) {
            this.engineParamsHolder = new EncoderSettings(this.eventHandlerHolder, this.executor);
        }

        EncoderSettings settings = this.engineParamsHolder;
        if (rtcExtInfo != null && !"".equals(rtcExtInfo)) {
            try {
                JSONObject rtcExtInfoJSON = new JSONObject(rtcExtInfo);
                JSONObject engineConfigJSON = rtcExtInfoJSON.optJSONObject("live_rtc_engine_config");
                if (engineConfigJSON != null) {
                    String appId = settings.appId;
                    // The first app id is stored as-is. A later, different id queues a task on the
                    // settings executor and leaves the stored id unchanged.
                    if (appId == null) {
                        settings.appId = engineConfigJSON.optString("rtc_app_id");
                    } else if (!appId.equals(engineConfigJSON.optString("rtc_app_id"))) {
                        settings.executor.execute(new ARunnableS105S0100000_20(settings, 205));
                    }
                    settings.roomInfo.token = engineConfigJSON.optString("rtc_token");
                    settings.roomInfo.vendor = engineConfigJSON.optInt("rtc_vendor");
                    // Base64 flag 0 is Android's DEFAULT decoding; rtc_app_sign is the only field
                    // stored as bytes.
                    settings.roomInfo.appSign = Base64.decode(engineConfigJSON.optString("rtc_app_sign"), 0);
                    settings.roomInfo.channelId = engineConfigJSON.optString("rtc_channel_id");
                    settings.roomInfo.interactId = engineConfigJSON.optString("rtc_user_id");
                    settings.roomInfo.userIdMode = engineConfigJSON.optInt("rtc_user_id_mode");
                    settings.roomInfo.vendorName = "byte";
                    settings.roomInfo.traceId = engineConfigJSON.optString("user_id");
                }
                settings.updateVideoParam(rtcExtInfoJSON.optJSONObject("live_rtc_video_param"));
                JSONObject otherJSON = rtcExtInfoJSON.optJSONObject("rtc_other");
                if (otherJSON != null && otherJSON.has("max_transcoding_cb_interval_second")) {
                    otherJSON.optInt("max_transcoding_cb_interval_second");
                }
                // optString gives "" when the key is missing, so a missing rtc_business_id
                // replaces any earlier id with an empty one.
                settings.roomInfo.businessId = rtcExtInfoJSON.optString("rtc_business_id");
                // The raw JSON is logged only through maskToken, and the token itself only as
                // "***" or "".
                LogUtil.i("LiveRtcEngine", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rtcExtInfo:").append(maskToken(rtcExtInfo, settings.roomInfo.token)).append(" sAppID:").append(settings.appId)
                        .append(" sToken:").append(TextUtils.isEmpty(settings.roomInfo.token) ? "" : "***").append(" rtc_vendor").append(settings.roomInfo.vendor)
                        .append(" rtc_app_sign:").append(settings.roomInfo.appSign).append(" mChannelId:").append(settings.roomInfo.channelId)
                        .append(" mUserId").append(settings.roomInfo.interactId).append(" mEnableInteractIdIntMode")
                        .append(settings.roomInfo.userIdMode).append(" mTraceId").append(settings.roomInfo.traceId)));
            } catch (JSONException e) {
                LogUtil.w("LiveRtcEngine", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("parseRTCExtInfo happen exception")
                        .append(e.getStackTrace().toString())));
            }
        } else if (settings.eventHandlerHolder != null) {
            IRTCVideoEventHandler handler = settings.eventHandlerHolder.getHandler();
            if (handler != null) {
                settings.executor.execute(new ARunnableS105S0100000_20(handler, 204));
            }
        }

        // The holder's values replace the fields on every call, including the empty-string case,
        // where they keep whatever the holder last held.
        this.roomInfo = this.engineParamsHolder.roomInfo;
        this.liveVideoMode = this.engineParamsHolder.videoMode;
        this.presetConfig = this.engineParamsHolder.presetConfig;
        this.videoConfig = this.engineParamsHolder.videoConfig;
        this.fallbackConfig = this.engineParamsHolder.fallbackConfig;
        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setRtcExtInfo:").append(maskToken(rtcExtInfo, this.roomInfo.token)).append("; source = ").append(reason).append(";useAnchorNetRtcEngine=").append(this.shouldUseAnchorNetEngine()).append(";getRoomId()=").append(this.roomInfo.channelId).append(";builder.channelId=").append(this.liveSessionConfig.stateHolder.channelConfig.channelId)), null);
        // During construction rtcVideo is still null at this point, so this call creates or
        // fetches no room; a room comes only from a later call.
        this.getOrCreateRtcRoom();
    }

    /**
     * Sets default presets, the mute states and the ROI and bitrate defaults. It creates the
     * monitor, the event holder and the executor before calling setRtcExtInfo, which needs the
     * latter two. It then picks or creates the engine and finally wires the handler, phone
     * listener and strategy runner. extraInfo must be non-null on every path that reads it. When
     * either push-URL branch applies and URLs are given, videoStrategyProvider must be a
     * LiveCoreImpl.
     */
    public RtcEngineWrapper(Context context, String rtcExtInfo, Object rtcEngineConfig, JSONObject extraInfo, LiveStreamBuilder2 liveSessionConfig, LiveStreamBase videoStrategyProvider, List<String> anchorNetUrls, ColorConfig2 anchorConfig) {
        this.presetConfig = VideoEncoderPresets.defaultConfig;
        this.videoConfig = VideoEncoderPresets.defaultConfig;
        this.fallbackConfig = VideoEncoderPresets.defaultConfig;
        this.roomInfo = new LiveRtcExtInfo();
        this.channelStateStore = new ChannelStateHolder();
        this.localAudioMuteState = MuteState.MUTE_STATE_OFF;
        this.remoteAudioMuteState = MuteState.MUTE_STATE_OFF;
        this.eventHandlerHolder = null;
        this.roiEnabled = false;
        this.roiBitrateRatio = 1.0D;
        this.bitrateMultiplier = 2.0F;
        this.performanceMonitor = new EventRecorder(new EncoderController(this));
        this.liveSessionConfig = liveSessionConfig;
        this.videoStrategyProvider = videoStrategyProvider;
        this.rtcExtInfoJson = rtcExtInfo;
        this.eventHandlerHolder = new EventHandlerHolder(null, this);
        this.appContext = context;
        this.executor = ExecutorsHook.newSingleScheduledExecutorWithFactory(new RtcWorkerThreadFactory(this));
        // A no-room anchor without a builder channel id hands its URLs to the strategy provider;
        // an empty or null list is skipped.
        if (liveSessionConfig.isNoRoomAnchor() && TextUtils.isEmpty(liveSessionConfig.stateHolder.channelConfig.channelId)) {
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RTCEngineWrapper() initAnchorNetPusher, anchorNetUrls =").append(anchorNetUrls)), null);
            if (anchorNetUrls != null && anchorNetUrls.size() > 0) {
                ((LiveCoreImpl)videoStrategyProvider).setPushUrls(anchorNetUrls);
            }
        }

        // The RTMP branch excludes no-room anchors, so at most one of these two branches runs.
        if (!liveSessionConfig.isNoRoomAnchor() && liveSessionConfig.liveSdkSetting.mPushBase.isRtmpPushEnabled() && !liveSessionConfig.stateHolder.rtmpDisabled) {
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RTCEngineWrapper() initRtmpPusher, Urls =").append(anchorNetUrls)), null);
            if (anchorNetUrls != null && anchorNetUrls.size() > 0) {
                ((LiveCoreImpl)videoStrategyProvider).setPushUrls(anchorNetUrls);
            }
        }

        this.setRtcExtInfo(rtcExtInfo, "constructor");
        RTCVideo video = null;
        // The pusher's engine is reused in join-once mode and when anchor net is on without
        // pushing. A pushing pusher gets a new V2 engine built with the pusher's stats. When the
        // anchor-net engine does not apply or there is no pusher, a separate engine is created
        // from extraInfo.
        if (this.shouldUseAnchorNetEngine() && liveSessionConfig.pusher != null) {
            String ab_label;
            if (this.isAnchorNetNoRoomJoinOnce()) {
                Object rtcEngine = liveSessionConfig.pusher.getEngine();
                if (rtcEngine instanceof RTCVideo) {
                    video = (RTCVideo) rtcEngine;
                }

                if (video == null) {
                    // A borrowed engine that is missing or not an RTCVideo only logs a fatal
                    // message; rtcVideo then stays null, and the setup at the end is skipped.
                    DebugLog3.logFatal("Fatal Error: Get pusherRtcVideo return null");
                }

                this.rtcVideo = video;
                // A non-empty rtc.ab_label from extraInfo is forwarded to the borrowed engine as a
                // runtime parameter; an empty label sends nothing.
                ab_label = extraInfo.optString("rtc.ab_label", "");
                if (!TextUtils.isEmpty(ab_label) && video != null) {
                    try {
                        JSONObject parameters = new JSONObject();
                        parameters.put("rtc.ab_label", ab_label);
                        video.setRuntimeParameters(parameters);
                    } catch (JSONException ignored) {
                    }
                }
            } else if (this.isAnchorNetPusher()) {
                // Uses GLES 3 only when the configured GL version is 3; any other value selects
                // GLES 2.
                GLESVersion version = GLThreadManager.getConfigGLVersion() == 3 ? GLESVersion.GLES_VERSION_3 : GLESVersion.GLES_VERSION_2;

                this.rtcVideo = RTCVideo.createRTCVideoV2(context, parseRtcAppId(rtcExtInfo), null, rtcEngineConfig, version, liveSessionConfig.pusher != null ? liveSessionConfig.pusher.getStats() : null);
            } else {
                Object rtcEngine = liveSessionConfig.pusher.getEngine();
                if (rtcEngine instanceof RTCVideo) {
                    video = (RTCVideo) rtcEngine;
                }

                if (video == null) {
                    DebugLog3.logFatal("Fatal Error: Get pusherRtcVideo return null");
                }

                this.rtcVideo = video;
                ab_label = extraInfo.optString("rtc.ab_label", "");
                if (!TextUtils.isEmpty(ab_label) && video != null) {
                    try {
                        JSONObject parameters = new JSONObject();
                        parameters.put("rtc.ab_label", ab_label);
                        video.setRuntimeParameters(parameters);
                    } catch (JSONException ignored) {
                    }
                }
            }
        } else {
            try {
                ColorConfig2 colorAnchorConfig = anchorConfig;
                LinkRole2 role;
                if (anchorConfig != null) {
                    role = colorAnchorConfig.role;
                } else {
                    role = LinkRole2.GUEST;
                }

                // Only an explicit ANCHOR role yields "host"; a null anchorConfig defaults to
                // guest.
                String strRole = role == LinkRole2.ANCHOR ? "host" : "guest";
                // These extraInfo keys are the engine creation parameters. A JSON failure stops
                // adding keys and is reported, but engine creation still goes ahead.
                extraInfo.put("rtc.access_group_id", this.roomInfo.channelId);
                extraInfo.put("rtc.live_role", strRole);
                extraInfo.put("rtc.in_anchor_net", this.isAnchorNetEnabled());
                // live_type is 1 for game live or low-latency sessions and 0 otherwise.
                boolean isLiveCloud = liveSessionConfig.stateHolder.liveMode == LiveMode2.GAME_LIVE || liveSessionConfig.lowLatencyEnabled;
                extraInfo.put("rtc.live_type", isLiveCloud ? 1 : 0);
                if (liveSessionConfig.logCallbackEnabled) {
                    extraInfo.put("rtc.enable_log_callback", true);
                }

                if (liveSessionConfig.liveSdkSetting.mPushBase.isPooledVideoFrameEnabled()) {
                    extraInfo.put("rtc.pooled_video_frame", true);
                }

                if (liveSessionConfig.liveSdkSetting.ttlhABSettingsConfigs.isAugurEnabled()) {
                    extraInfo.put("rtc.enable_augur", true);
                }

                if (liveSessionConfig.liveSdkSetting.ttlhABSettingsConfigs.isRemoveSceneNoneEnabled()) {
                    extraInfo.put("rtc.enable_remove_scene_none", true);
                }

                // A negative scene value means no scene key is sent.
                if (liveSessionConfig.liveSdkSetting.ttlhABSettingsConfigs.videoStrategyActiveScene() >= 0) {
                    extraInfo.put("rtc.video_strategy_active_scene", liveSessionConfig.liveSdkSetting.ttlhABSettingsConfigs.videoStrategyActiveScene());
                }

                if (AugurConfigManager.preGetConfigEnabled) {
                    extraInfo.put("rtc.enable_pre_get_config", true);
                }
            } catch (JSONException e) {
                ViewUtils5.reportException(e);
            }

            // The GL version stays UNKNOWN unless dynamic GL versioning is enabled; UNKNOWN
            // selects the createRTCVideo overload without a version argument.
            GLESVersion version = GLESVersion.GLES_VERSION_UNKNOWN;
            if (GLThreadManager.isDynamicGLVersionEnable()) {
                version = GLThreadManager.getConfigGLVersion() == 3 ? GLESVersion.GLES_VERSION_3 : GLESVersion.GLES_VERSION_2;
            }

            // A V2 engine is used when the channel is anchor-net-only or the setting forces it; V2
            // always receives the version, even when it is UNKNOWN.
            if (!this.isTranscodingEnabled() && !this.liveSessionConfig.liveSdkSetting.isV2EngineForced()) {
                if (version != GLESVersion.GLES_VERSION_UNKNOWN) {
                    this.rtcVideo = RTCVideo.createRTCVideo(context, parseRtcAppId(rtcExtInfo), null, rtcEngineConfig, version, extraInfo);
                } else {
                    this.rtcVideo = RTCVideo.createRTCVideo(context, parseRtcAppId(rtcExtInfo), null, rtcEngineConfig, extraInfo);
                }
            } else {
                this.rtcVideo = RTCVideo.createRTCVideoV2(context, parseRtcAppId(rtcExtInfo), null, rtcEngineConfig, version, extraInfo);
            }
        }

        // The API-call log records the engine object, which may be null here.
        if (this.liveSessionConfig.liveSdkSetting.mVPassInteractCfg.isApiCallLogEnabled()) {
            JSONObject params = new JSONObject();

            try {
                params.put("rtcEngine", this.rtcVideo);
            } catch (JSONException ignored) {
            }

            AVLog.logApiCall("RTCInteractAPI", "RTCEngineWrapper constructor", params);
        }

        // Everything below needs an engine, so a failed borrow or creation leaves the handler
        // unregistered, no phone listener, and the static flag unchanged.
        if (this.rtcVideo != null) {
            this.rtcVideo.setRtcVideoEventHandler(this.eventHandlerHolder);
            // A device id from the K_BYTERTC_DEVICE_ID environment variable is saved as
            // rtc_device_id in the "interact" preferences, and only when a context is available.
            String deviceId = System.getenv("K_BYTERTC_DEVICE_ID");
            if (deviceId != null && this.appContext != null) {
                SharedPrefsProvider2.getPrefs(this.appContext, 0, "interact").edit().putString("rtc_device_id", deviceId).apply();
            }

            this.phoneStateListener = new RTCPhoneStateListener(context, this);
            // videoStrategyProvider is dereferenced here without a null check, so it must be
            // non-null whenever an engine was obtained; a null runner is simply not installed.
            IVideoStrategyRunner strategyRunner = this.videoStrategyProvider.getAdaptiveStrategyRunner();
            if (strategyRunner != null) {
                this.rtcVideo.setVideoStrategyRunner(strategyRunner);
            }

            initialized = true;
        }
    }
}
