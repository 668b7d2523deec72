/*
 * Keeps the link-mic simulcast layout state and turns a layout config into RTC encoder configs
 * plus a default performance config. setLayoutConfig picks a SimulcastConfig according to
 * simulcastType and builds one or two VideoEncoderConfig2 layers from its stream configs. It then
 * either wraps them in a layout event, when streaming with layout events enabled, or hands them
 * straight to the RTC engine when link mic is active. configureEncoder and updateLayout later
 * refine the chosen stream by matching a width, height and fps against the same stream list, and
 * reset and isReady replay the cached configs. The stored values reach the feature updater, or the
 * live core as LinkMicParams, through pushFeatureUpdates.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.strategy.LinkMicLayoutConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.SimulcastConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多流策略管理类
 */
public final class SimulcastManager implements LiveStreamStrategy {

    public final LiveRtcClient paramsManager;
    public final RtcEngineWrapper rtcEngine;

    public final boolean linkMicSimulcastAllowed;
    public final LiveStreamBase liveCore;
    public SimulcastConfig simulcastConfig;
    public LinkMicLayoutConfig layoutConfig;
    public VideoEncoderConfig2[] encoderConfigs;
    public DefaultVideoEncoderConfig videoPerfConfig;
    // 当前连麦多流档位
    public Pair<Integer, SimulcastConfig.StreamConfig> singleStreamPair;
    /**
     * Stream index and config matched by updateLayout; setLayoutConfig clears it to null, and
     * getLayerName and getSessionId read it.
     */
    public Pair<Integer, SimulcastConfig.StreamConfig> dualStreamPair;
    /**
     * Set by setTag and reset to an empty string at the end of setLayoutConfig; pushed as
     * prev_multi_stream_stats.
     */
    public String prevMultiStreamStats = "";
    /**
     * Stays "not_set" until setLayoutConfig runs; configureEncoder drops calls with a different
     * id, and isPaused compares it with the float-full layout id.
     */
    public String layoutConfigId = "not_set";
    public String simulcastStreamName;
    public JSONObject linkMicLayoutJson;
    /**
     * Read by isSimulcastActive and pushed as a 1 or 0 flag by pushFeatureUpdates.
     */
    public boolean enableSimulcast;
    public boolean enabled;

    /**
     * Starts from the interact config in the constructor and selects which simulcast block
     * setLayoutConfig reads.
     */
    public volatile String simulcastType = "simulcast";
    // 码率缩放是否开启
    public boolean bitrateScaleEnabled;
    // 码率缩放倍数
    public float bitrateScaleFactor = 2.0f;

    // 推送linkmic相关信息
    public final void pushFeatureUpdates() {
        // When a feature updater exists, each value is sent as a separate named feature and the
        // LinkMicParams path is skipped entirely.
        if (liveCore.getLiveSettings().featureUpdater != null) {
            liveCore.getLiveSettings().featureUpdater.updateFeature("enable_linkmic_simulcast", enableSimulcast ? 1 : 0);
            liveCore.getLiveSettings().featureUpdater.updateFeature("linkmic_layout_config", linkMicLayoutJson);
            liveCore.getLiveSettings().featureUpdater.updateFeature("prev_multi_stream_stats", prevMultiStreamStats);
            liveCore.getLiveSettings().featureUpdater.updateFeature("linkmic_layout_config_id", layoutConfigId);
            liveCore.getLiveSettings().featureUpdater.updateFeature("simulcast_type", simulcastType);
            liveCore.getLiveSettings().featureUpdater.updateFeature("simulcast_stream_name", simulcastStreamName);
            return;
        }

        // Without an updater, the same six values are bundled into LinkMicParams and set on the
        // live core in one call.
        LinkMicParams linkmicParams = new LinkMicParams();
        linkmicParams.enabled = enableSimulcast ? 1 : 0;
        linkmicParams.layoutJson = linkMicLayoutJson;
        linkmicParams.prevMultiStreamStats = prevMultiStreamStats;
        linkmicParams.layoutConfigId = layoutConfigId;
        linkmicParams.simulcastType = simulcastType;
        linkmicParams.simulcastStreamName = simulcastStreamName;
        liveCore.setLinkMicParams(linkmicParams);
    }

    /**
     * Takes the live core from the params manager's provider and registers this manager with it
     * through bindSimulcast before reading the simulcast type.
     */
    public SimulcastManager(LiveRtcClient paramsManager, RtcEngineWrapper rtcEngine, boolean linkMicSimulcastAllowed) {
        this.paramsManager = paramsManager;
        this.rtcEngine = rtcEngine;
        this.liveCore = paramsManager.liveCoreProvider.getLiveCore();
        this.liveCore.bindSimulcast(this);
        simulcastType = paramsManager.interactConfig.getSimulcastType();
        this.linkMicSimulcastAllowed = linkMicSimulcastAllowed;
    }

    @Override
    public final String getStatus() {
        return layoutConfigId;
    }

    /**
     * Stores the tag as the previous multi-stream stats and pushes all link-mic features
     * immediately.
     */
    @Override
    public final void setTag(String tag) {
        this.prevMultiStreamStats = tag;
        pushFeatureUpdates();
    }


    /**
     * Disabling also clears the live core's layout state; enabling only sets the flag.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            liveCore.clearLayoutState();
        }
    }


    /**
     * Switches the RTC engine to link mic with the encoder configs cached by setLayoutConfig, or
     * with built-in defaults when none are cached yet.
     */
    @Override
    public final void reset() {
        VideoEncoderConfig2[] videoEncoderConfigArr = this.encoderConfigs;
        DefaultVideoEncoderConfig defaultVideoEncoderConfig = this.videoPerfConfig;
        AVLog.logKibana(4, "SimulcastManager", StringBuilderPool.release(StringBuilderPool.acquire().append("switchToLinkMic rtcVideoEncoderConfigs:").append(videoEncoderConfigArr).append(" videoPerformanceConfig:").append(defaultVideoEncoderConfig)), null);
        if (videoEncoderConfigArr == null) {
            // Defaults are one 360x640 layer at 15 fps and 1200 bitrate, preceded by a 1440x2560
            // 15 fps zero-bitrate layer when the interact config expects two streams.
            VideoEncoderConfig2 defaultEncoderConfig = new VideoEncoderConfig2();
            defaultEncoderConfig.fps = 15;
            defaultEncoderConfig.width = 360;
            defaultEncoderConfig.height = 640;
            defaultEncoderConfig.bitrate = 1200;
            if (paramsManager.interactConfig.getStreamCount() == 2) {
                VideoEncoderConfig2[] encoderConfigs = new VideoEncoderConfig2[2];
                VideoEncoderConfig2 highEncoderConfig = new VideoEncoderConfig2();
                highEncoderConfig.fps = 15;
                highEncoderConfig.width = 1440;
                highEncoderConfig.height = 2560;
                highEncoderConfig.bitrate = 0;
                encoderConfigs[0] = highEncoderConfig;
                encoderConfigs[1] = defaultEncoderConfig;
                videoEncoderConfigArr = encoderConfigs;
            } else {
                videoEncoderConfigArr = new VideoEncoderConfig2[]{defaultEncoderConfig};
            }
        }
        rtcEngine.switchToLinkMicWithConfigs(videoEncoderConfigArr);
        // The performance config is applied only when one was cached; the default path has none.
        if (defaultVideoEncoderConfig != null) {
            rtcEngine.applyVideoPerformanceConfig(defaultVideoEncoderConfig);
        }
    }

    /**
     * True only when both the enabled flag and the simulcast flag are set.
     */
    @Override
    public final boolean isSimulcastActive() {
        return this.enabled && this.enableSimulcast;
    }

    @Override
    public final LinkMicLayoutConfig getLinkMicConfig() {
        return layoutConfig;
    }

    /**
     * Placeholder top layer named "dummy", 1440x2560 at 15 fps with zero bitrate, matching the
     * default top layer built in reset.
     */
    public static SimulcastConfig.StreamConfig createDummyStreamConfig() {
        SimulcastConfig.StreamConfig dummyConfig = new SimulcastConfig.StreamConfig();
        dummyConfig.name = "dummy";
        dummyConfig.encodeWidth = 1440;
        dummyConfig.encodeHeight = 2560;
        dummyConfig.fps = 15;
        dummyConfig.bitrate = 0;
        return dummyConfig;
    }

    /**
     * Rebuilds all encoder state for a new layout: selects the simulcast config, builds the layers
     * and the default performance config, applies capture size and fps, then pushes features. When
     * no simulcast config is found it returns after only clearing layout state and storing the id,
     * layout and extra JSON, so the previously cached encoder configs stay in place.
     */
    @Override
    public final void setLayoutConfig(String layoutConfigId, LinkMicLayoutConfig linkMicLayoutConfig) {
        SimulcastConfig streamConfig;
        SimulcastConfig.StreamConfig streamConfig2;
        liveCore.clearLayoutState();
        AVLog.logKibana(4, "SimulcastManager", StringBuilderPool.release(StringBuilderPool.acquire().append("updateLayoutConfig() called with: configId = [").append(layoutConfigId).append("], linkMicLayoutConfig = [").append(linkMicLayoutConfig).append(" simulcastType:").append(simulcastType)), null);
        this.layoutConfigId = layoutConfigId;
        this.layoutConfig = linkMicLayoutConfig;
        // linkMicLayoutConfig must not be null; its extra JSON is what pushFeatureUpdates later
        // sends as the layout config.
        this.linkMicLayoutJson = linkMicLayoutConfig.extraConfig;
        //simulcastType默认是simulcast
        String str = this.simulcastType;
        // With the interact pass config on, the simulcast config is parsed from the extra JSON
        // object keyed by simulcastType, e.g. the "simulcast" key by default.
        if (this.liveCore.getLiveSettings().liveConfig.mVPassInteractCfg.isEnabled()) {
            JSONObject extraConfig = linkMicLayoutConfig.extraConfig;
            if (extraConfig == null) {
                AVLog.logKibana(4, "SimulcastManager", "updateLayoutConfig simulcastConfig == null, return ", null);
                return;
            }
            JSONObject optJSONObject = extraConfig.optJSONObject(str);
            if (optJSONObject == null) {
                AVLog.logKibana(4, "SimulcastManager", "updateLayoutConfig simulcastConfig == null, return ", null);
                return;
            }
            // The JSON object is turned back into a string and parsed with Gson into a
            // SimulcastConfig.
            streamConfig = GsonProtectorUtils.fromJson(new Gson(), JsonUtils.toJsonString(optJSONObject), SimulcastConfig.class);
        } else {
            //如果simulcastType为balance_simulcast,balanceSimulcastConfig不为空,则streamConfig为balanceSimulcastConfig
            //如果simulcastType为smooth_simulcast,smoothSimulcastConfig不为空,则streamConfig为smoothSimulcastConfig
            //否则streamConfig为simulcastConfig
            switch (str) {
                case "balance_simulcast":
                    streamConfig = linkMicLayoutConfig.balanceSimulcastConfig;
                    if (streamConfig == null) {
                        streamConfig = linkMicLayoutConfig.simulcastConfig;
                    }
                    break;
                case "smooth_simulcast":
                    streamConfig = linkMicLayoutConfig.smoothSimulcastConfig;
                    if (streamConfig == null) {
                        streamConfig = linkMicLayoutConfig.simulcastConfig;
                    }
                    break;
                default:
                    streamConfig = linkMicLayoutConfig.simulcastConfig;
                    break;
            }
        }
        if (streamConfig == null) {
            AVLog.logKibana(4, "SimulcastManager", "updateLayoutConfig simulcastConfig == null, return ", null);
            return;
        }
        this.simulcastConfig = streamConfig;
        // Ordered stream configs that become encoder layers; a dummy layer, when added, always
        // goes first.
        ArrayList arrayList = new ArrayList();
        AVLog.logKibana(4, "SimulcastManager", StringBuilderPool.release(StringBuilderPool.acquire().append("setLayoutEncoderConfigAndDefaultPerfConfig simulcastConfig:").append(streamConfig)), null);
        String str2 = streamConfig.mode;
        // Modes other than single and dual add nothing, producing an empty encoder array.
        switch (str2) {
            case "single":
                // With fallback on and no stream configs, single mode uses a default-constructed
                // StreamConfig, preceded by a dummy when two streams are expected.
                if (paramsManager.interactConfig.isFallbackEnabled() && streamConfig.streamConfigs.isEmpty()) {
                    AVLog.logKibana(4, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig SINGLE_MODE, simulcastConfig.streamConfigs.isEmpty", null);
                    if (paramsManager.interactConfig.getStreamCount() == 2) {
                        arrayList.add(createDummyStreamConfig());
                    }
                    arrayList.add(new SimulcastConfig.StreamConfig());
                } else {
                    // Otherwise the first stream config is used, and for two streams a dummy
                    // copying that config's fps is placed in front of it.
                    if (paramsManager.interactConfig.getStreamCount() == 2) {
                        streamConfig2 = createDummyStreamConfig();
                        streamConfig2.fps = ListProtector.get(streamConfig.streamConfigs, 0).fps;
                        arrayList.add(streamConfig2);
                    }
                    arrayList.add(ListProtector.get(streamConfig.streamConfigs, 0));
                }
                break;
            case "dual":
                // Dual mode takes the first two stream configs unless fallback is on and fewer
                // than two exist, in which case it builds the same fallback layers as single mode.
                if (!paramsManager.interactConfig.isFallbackEnabled() || streamConfig.streamConfigs.size() >= 2) {
                    arrayList.add(ListProtector.get(streamConfig.streamConfigs, 0));
                    arrayList.add(ListProtector.get(streamConfig.streamConfigs, 1));
                } else {
                    AVLog.logKibana(4, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig DUAL_MODE, simulcastConfig.streamConfigs size < 2", null);
                    if (paramsManager.interactConfig.getStreamCount() == 2) {
                        arrayList.add(createDummyStreamConfig());
                    }
                    arrayList.add(new SimulcastConfig.StreamConfig());
                }
                break;
        }
        VideoEncoderConfig2[] videoEncoderConfig2Arr = new VideoEncoderConfig2[arrayList.size()];
        // Each stream config is copied field by field into a new encoder config at the same index.
        for (int i = 0; i < arrayList.size(); i++) {
            SimulcastConfig.StreamConfig streamConfig4 = (SimulcastConfig.StreamConfig) ListProtector.get(arrayList, i);
            VideoEncoderConfig2 encoderConfig = new VideoEncoderConfig2();
            encoderConfig.fps = streamConfig4.fps;
            encoderConfig.height = streamConfig4.encodeHeight;
            encoderConfig.width = streamConfig4.encodeWidth;
            encoderConfig.bitrate = streamConfig4.bitrate;
            // Bitrate scaling needs push-base enabled and bitrateScaleEnabled; e.g. 900 at factor
            // 1.5 gives 1350, with the product truncated to int.
            if (this.liveCore != null
                    && this.liveCore.getLiveSettings() != null
                    && this.liveCore.getLiveSettings().liveConfig.mPushBase.isPushBaseEnabled()
                    && bitrateScaleEnabled) {
                encoderConfig.bitrate = (int) (((float) streamConfig4.bitrate) * bitrateScaleFactor);
            }
            // In the isPaused layout the width becomes half the encode height, e.g. 1280 gives
            // 640, and a positive bitrate_1_2 replaces the bitrate, overriding any scaling above.
            if (this.isPaused()) {
                encoderConfig.width = streamConfig4.encodeHeight / 2;
                int bitrate_1_2 = streamConfig4.bitrate_1_2;
                if (bitrate_1_2 > 0) {
                    encoderConfig.bitrate = bitrate_1_2;
                }
            }
            videoEncoderConfig2Arr[i] = encoderConfig;
        }
        //DefaultVideoEncoderConfig的创建
        DefaultVideoEncoderConfig defaultVideoEncoderConfig = new DefaultVideoEncoderConfig();
        // The fov optimisation flag in live settings follows whether the layout id contains
        // "_fov_opti"; when it does, the first stream's effect area is stored, e.g. 540x960 gives
        // 518400.
        if (paramsManager.interactConfig.isFovOptiEnabled()) {
            boolean z = this.layoutConfigId.contains("_fov_opti");
            liveCore.getLiveSettings().fovOptiEnabled = z;
            if (z) {
                SimulcastConfig.StreamConfig streamConfig5 = ListProtector.get(streamConfig.streamConfigs, 0);
                int i = streamConfig5.effectWidth * streamConfig5.effectHeight;
                liveCore.getLiveSettings().fovEffectArea = i;
            }
        }
        int defaultIndex = streamConfig.defaultIndex;
        // A negative default index selects the first stream config.
        if (defaultIndex < 0) {
            defaultIndex = 0;
        }
        // This default stream config drives the capture adaptation bundle, the default performance
        // config, the stream name and singleStreamPair.
        SimulcastConfig.StreamConfig streamConfig6 = ListProtector.get(streamConfig.streamConfigs, defaultIndex);
        TEBundle tEBundle = new TEBundle();
        // Capture adaptation is set only when both effect dimensions are positive; in the isPaused
        // layout its width is replaced by half the effect height.
        if (streamConfig6.effectWidth > 0 && streamConfig6.effectHeight > 0) {
            if (liveCore != null) {
                tEBundle.setInt("cap_adapted_width", streamConfig6.effectWidth);
                tEBundle.setInt("cap_adapted_height", streamConfig6.effectHeight);
                tEBundle.setInt("fps", streamConfig6.fps);
                if (this.isPaused()) {
                    tEBundle.setInt("cap_adapted_width", streamConfig6.effectHeight / 2);
                }
            }
        }
        if (this.liveCore != null) {
            ((LiveCoreImpl) this.liveCore).applyBundle(tEBundle);
        }
        tEBundle.release();
        defaultVideoEncoderConfig.width = streamConfig6.encodeWidth;
        defaultVideoEncoderConfig.height = streamConfig6.encodeHeight;
        defaultVideoEncoderConfig.fps = streamConfig6.fps;
        this.simulcastStreamName = streamConfig6.name;
        // Halving the performance width here also requires capture adapt to be enabled, e.g.
        // height 1280 gives width 640.
        if (paramsManager.interactConfig.isCaptureAdaptEnabled() && this.isPaused()) {
            defaultVideoEncoderConfig.width = defaultVideoEncoderConfig.height / 2;
        }
        // Records the default index and config, which getSessionId compares against the dual pair.
        this.singleStreamPair = new Pair<>(defaultIndex, streamConfig6);
        this.encoderConfigs = videoEncoderConfig2Arr;
        this.videoPerfConfig = defaultVideoEncoderConfig;
        LiveStreamBase currentLiveCore = paramsManager.liveCoreProvider.getLiveCore();
        // When streaming with layout events enabled, the configs travel in a
        // SimulcastUpdateLayoutConfig event whose layout id is built from the last event sequence.
        // Otherwise they go straight to the RTC engine only if link mic is active, else only a
        // warning is logged, though the configs stay cached for isReady and reset.
        if (!(currentLiveCore == null || !currentLiveCore.isStreaming() || !paramsManager.interactConfig.isLayoutEventEnabled())) {
            SimulcastLayoutEvent simulcastLayoutEvent = (SimulcastLayoutEvent) EventNodes.createEvent(EventType.SimulcastUpdateLayoutConfig, EventNodes.defaultFlags);
            VideoEncoderConfig2[] videoEncoderConfigArr2 = this.encoderConfigs;
            DefaultVideoEncoderConfig defaultVideoEncoderConfig2 = this.videoPerfConfig;
            simulcastLayoutEvent.rtcEncoderConfigs = videoEncoderConfigArr2;
            simulcastLayoutEvent.performanceConfig = defaultVideoEncoderConfig2;
            int i3 = EventNodes.lastSequence;
            if (liveCore != null) {
                liveCore.setLayoutId(simulcastLayoutEvent.buildLayoutId(i3));
                liveCore.pushLayoutEvent(simulcastLayoutEvent);
            }
        } else if (rtcEngine.isLinkMicActive()) {
            rtcEngine.setVideoEncoderConfigs(videoEncoderConfig2Arr);
            rtcEngine.applyVideoPerformanceConfig(defaultVideoEncoderConfig);
        } else {
            AVLog.logKibana(5, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig mRTCEngine is not ready", null);
        }
        TEBundle captureBundle = new TEBundle();
        // Capture size and fps are applied only when live settings carry a capture size.
        if (liveCore != null && liveCore.getLiveSettings() != null && liveCore.getLiveSettings().captureParams.captureSize != null) {
            // The capture size comes from the simulcast config and is applied only when both sides
            // are positive.
            if (streamConfig.captureWidth > 0 && streamConfig.captureHeight > 0 && liveCore != null) {
                fillCaptureBundle(streamConfig.captureWidth, streamConfig.captureHeight, captureBundle);
            }
            // 捕获FPS策略
            int captureFpsStrategy;
            // Strategy 0 derives an fps range through CameraResolutionPicker, strategy 1 uses the
            // layout's min and max directly, and any other value sets no fps.
            if (liveCore != null && liveCore.getLiveSettings() != null) {
                captureFpsStrategy = liveCore.getLiveSettings().liveConfig.captureBase.videoCapture.getCaptureFps();
            } else {
                captureFpsStrategy = 0;
            }
            if (liveCore.getCaptureInfo() != null && liveCore.getCaptureInfo().frameSink != null) {
                FrameSink frameSink = liveCore.getCaptureInfo().frameSink;
                float interactScale = liveCore.getLiveSettings().liveConfig.mVPassInteractCfg.getInteractScale();
                Float f = frameSink.maxFps;
                // The strategy is forced to 1 when the frame sink's max fps exceeds a positive
                // interact scale, e.g. max fps 30 against a scale of 15.
                if (f != null && interactScale > 0.0f && f.floatValue() > interactScale) {
                    captureFpsStrategy = 1;
                }
            }
            if (captureFpsStrategy != 0) {
                if (captureFpsStrategy == 1) {
                    if (linkMicLayoutConfig.captureFpsMax > 0) {
                        captureBundle.setInt("videoCaptureFps", linkMicLayoutConfig.captureFpsMax);
                    }
                    if (linkMicLayoutConfig.captureFpsMin > 0) {
                        captureBundle.setInt("videoCaptureMinFps", linkMicLayoutConfig.captureFpsMin);
                    }
                }
            } else {
                Pair<Integer, Integer> fpsRangeByPlayStream = CameraResolutionPicker.pickFpsRange(liveCore, linkMicLayoutConfig.captureFpsMin, linkMicLayoutConfig.captureFpsMax);
                Integer num = fpsRangeByPlayStream.first;
                Integer num3 = fpsRangeByPlayStream.second;
                // Only positive values from the picked range are written, so a zero bound leaves
                // that capture fps untouched.
                if (num.intValue() > 0) {
                    captureBundle.setInt("videoCaptureMinFps", num.intValue());
                }
                if (num3.intValue() > 0) {
                    captureBundle.setInt("videoCaptureFps", num3.intValue());
                }
            }
            ((LiveCoreImpl) this.liveCore).applyBundle(captureBundle);
            captureBundle.release();
        }
        // Features are pushed before prevMultiStreamStats is reset below, so this push still
        // carries the previous stats.
        pushFeatureUpdates();
        // The preview is refreshed only when video params exist and the layout id is non-empty.
        if (!(this.liveCore.getVideoParams() == null || TextUtils.isEmpty(layoutConfigId))) {
            this.liveCore.refreshPreview();
        }
        // The dual pair is cleared because it was matched against the previous simulcast config.
        this.dualStreamPair = null;
        this.prevMultiStreamStats = "";
    }

    /**
     * Reapplies the cached encoder and performance configs to the RTC engine and returns true, or
     * returns false without touching the engine when either is still null.
     */
    @Override
    public final boolean isReady() {
        AVLog.logKibana(5, "SimulcastManager", StringBuilderPool.release(StringBuilderPool.acquire().append("forceUpdateRtcEncoderConfig mRtcVideoEncoderConfigs:").append(this.encoderConfigs).append(" mVideoPerformanceConfig:").append(this.videoPerfConfig)), null);
        VideoEncoderConfig2[] videoEncoderConfigArr = this.encoderConfigs;
        DefaultVideoEncoderConfig defaultVideoEncoderConfig = this.videoPerfConfig;
        if (videoEncoderConfigArr == null || defaultVideoEncoderConfig == null) {
            return false;
        }
        rtcEngine.setVideoEncoderConfigs(videoEncoderConfigArr);
        rtcEngine.applyVideoPerformanceConfig(defaultVideoEncoderConfig);
        return true;
    }

    @Override
    public final void updateLayout(int w, int h, int fps, boolean linkMiced) {
        // Stores the first stream config that fits the given size and fps, or null when none fits.
        this.dualStreamPair = findStreamPair(w, h, fps);
    }

    /**
     * Scans the stream configs in list order and returns the first whose size and fps are no
     * larger than the given values, paired with its index. Returns null without a config, with an
     * empty list, or when nothing fits.
     */
    public final Pair<Integer, SimulcastConfig.StreamConfig> findStreamPair(int w, int h, int fps) {
        if (this.simulcastConfig == null) {
            return null;
        }
        List<SimulcastConfig.StreamConfig> streamConfigList = this.simulcastConfig.streamConfigs;
        if (streamConfigList == null || streamConfigList.size() <= 0) {
            return null;
        }
        for (int i = 0; i < streamConfigList.size(); i++) {
            SimulcastConfig.StreamConfig streamConfig = ListProtector.get(streamConfigList, i);
            // In the isPaused layout with capture-adapt matching, the width test uses half the
            // encode height; e.g. w 640, h 1280, fps 15 matches a 720x1280 15 fps config since 640
            // >= 640.
            if (!paramsManager.interactConfig.isCaptureAdaptMatchEnabled() || !isPaused()) {
                if (w >= streamConfig.encodeWidth && h >= streamConfig.encodeHeight) {
                    if (fps >= streamConfig.fps) {
                        return new Pair<>(i, streamConfig);
                    }
                }
            } else if (w >= streamConfig.encodeHeight / 2 && h >= streamConfig.encodeHeight && fps >= streamConfig.fps) {
                return new Pair<>(i, streamConfig);
            }
        }
        return null;
    }

    /**
     * Applies a new default performance config for the current layout only; calls carrying another
     * config id are logged and dropped.
     */
    @Override
    public final void configureEncoder(int w, int h, int fps, String name, String configId) {
        if (!configId.equals(this.layoutConfigId)) {
            AVLog.logKibana(4, "SimulcastManager", StringBuilderPool.release(StringBuilderPool.acquire().append("updatePerfConfig() called, configId not equals mLayoutConfigId, configId:").append(configId).append(" mLayoutConfigId:").append(this.layoutConfigId)), null);
            return;
        }
        AVLog.logKibana(4, "SimulcastManager", StringBuilderPool.release(StringBuilderPool.acquire().append("updatePerfConfig() called with: name = [").append(name).append("], w = [").append(w).append("], h = [").append(h).append("], fps = [").append(fps).append("]")), null);
        DefaultVideoEncoderConfig defaultVideoEncoderConfig = new DefaultVideoEncoderConfig();
        defaultVideoEncoderConfig.width = w;
        defaultVideoEncoderConfig.height = h;
        // In the isPaused layout the width is half the given height, e.g. h 1280 gives width 640.
        if (isPaused()) {
            defaultVideoEncoderConfig.width = h / 2;
        }
        defaultVideoEncoderConfig.fps = fps;
        LiveStreamBase currentLiveCore = paramsManager.liveCoreProvider.getLiveCore();
        // Routed like setLayoutConfig, but the event carries no encoder configs, and without
        // layout events the performance config goes to the RTC engine regardless of link-mic
        // state.
        if (!(currentLiveCore == null || !currentLiveCore.isStreaming() || !paramsManager.interactConfig.isLayoutEventEnabled())) {
            SimulcastLayoutEvent simulcastLayoutEvent = (SimulcastLayoutEvent) EventNodes.createEvent(EventType.SimulcastUpdateLayoutConfig, EventNodes.defaultFlags);
            simulcastLayoutEvent.rtcEncoderConfigs = null;
            simulcastLayoutEvent.performanceConfig = defaultVideoEncoderConfig;
            int i = EventNodes.lastSequence;
            if (liveCore != null) {
                liveCore.setLayoutId(simulcastLayoutEvent.buildLayoutId(i));
                liveCore.pushLayoutEvent(simulcastLayoutEvent);
            }
        } else {
            rtcEngine.applyVideoPerformanceConfig(defaultVideoEncoderConfig);
        }
        // The cached performance config, single pair and stream name are updated on both paths;
        // the single pair becomes null when no stream config fits.
        this.videoPerfConfig = defaultVideoEncoderConfig;
        this.singleStreamPair = findStreamPair(w, h, fps);
        this.simulcastStreamName = name;
        pushFeatureUpdates();
    }

    /**
     * Layer 0 names the stream behind the performance config and layer 1 the updateLayout match;
     * any other index or an empty name yields "default".
     */
    @Override
    public final String getLayerName(int layerIdx) {
        String name = "";
        if (layerIdx == 0) {
            if (videoPerfConfig != null) {
                name = this.simulcastStreamName;
            }
        } else if (layerIdx == 1) {
            if (dualStreamPair != null) {
                name = dualStreamPair.second.name;
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = "default";
        }
        return name;
    }


    /**
     * Adds the layout id, business id and channel id to the given object; the channel id is empty
     * without interact info, and a JSONException keeps any keys already added.
     */
    @Override
    public final void applyJsonConfig(JSONObject jsonObject) {
        try {
            jsonObject.put("layout_config_id", layoutConfigId);
            jsonObject.put("linkmic_biz_id", paramsManager.businessId);
            LiveRtcExtInfo interactInfo = paramsManager.interactInfo;
            jsonObject.put("channel_id", interactInfo == null ? "" : interactInfo.channelId);
        } catch (JSONException e) {
        }
    }

    /**
     * Uses the higher index of the single and dual pairs, e.g. single 0 and dual 2 gives 2, and
     * returns that stream config's name. Dual mode at index 0 reports "big_normal"; no config or
     * an index past the list gives an empty string.
     */
    @Override
    public final String getSessionId() {
        int i = 0;
        if (singleStreamPair != null) {
            i = singleStreamPair.first;
        }
        if (dualStreamPair != null && dualStreamPair.first > i) {
            i = dualStreamPair.first;
        }
        if (simulcastConfig == null) {
            return "";
        }
        if (simulcastConfig.mode.equals("dual") && i == 0) {
            return "big_normal";
        }
        if (i < simulcastConfig.streamConfigs.size()) {
            return ListProtector.get(simulcastConfig.streamConfigs, i).name;
        }
        return "";
    }

    @Override
    public final SimulcastConfig getSimulcastConfig() {
        return simulcastConfig;
    }

    /**
     * Returns the current simulcast type string.
     */
    @Override
    public final String getStreamUrl() {
        return simulcastType;
    }

    /**
     * Accepts the engine and does nothing with it.
     */
    @Override
    public final void bindListener(RtcEngineWrapper rtcEngine2) {
    }

    /**
     * Returns null for every scene and source.
     */
    @Override
    public final String getPreviewUrl(int scene, int src) {
        return null;
    }

    /**
     * Writes a capture size picked from the settings' capture size into the bundle; the picker
     * receives height before width and whether the video source type is 1. Nothing is written
     * without a capture size.
     */
    public final void fillCaptureBundle(int w, int h, TEBundle bundle) {
        if (liveCore != null && liveCore.getLiveSettings() != null && liveCore.getLiveSettings().captureParams.captureSize != null) {
            CameraSize captureSize = CameraResolutionPicker.pickCaptureSize(h, w, liveCore.getLiveSettings().captureParams.captureSize,
                    ((LiveCoreImpl) liveCore).getVideoSourceType(true) == 1);
            bundle.setInt("videoCaptureWidth", captureSize.width);
            bundle.setInt("videoCaptureHeight", captureSize.height);
        }
    }

    /**
     * True only in the "layout_linkmic_float_full" layout with multi-view enabled, feature 2
     * enabled in LiveConfigHolder2's config and link-mic simulcast allowed; the other methods
     * halve widths in this state.
     */
    @Override
    public final boolean isPaused() {

        return paramsManager.interactConfig.isMultiViewEnabled()
                && LiveConfigHolder2.config.isFeatureEnabled(2)
                && "layout_linkmic_float_full".equals(layoutConfigId)
                && linkMicSimulcastAllowed;
    }
}
