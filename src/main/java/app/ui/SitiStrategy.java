/*
 * Sets up a SITI calculator for a push session and clears the bitrate and fps overrides tagged
 * "siti". The constructor reads PushBase and SitiConfig from the session's LiveSdkSetting and
 * registers itself on the ConnectionContext through a weak reference. When enableSiti is set, it
 * creates the calculator on the context's handler, fills one bundle with "siti_config" and
 * "enc_strategy_config" sub-bundles, and passes it to setConfig. clearSitiOverrides later reaches
 * the tracker and params wrapper only through weak references held by the same context.
 */
package app.ui;

import com.ss.pusher.core.base.TEBundle;
import com.ss.pusher.core.engine.SITICalculator;
import com.ss.pusher.core.params.LiveSdkSetting;
import com.ss.pusher.core.params.PsnrStatisics;
import com.ss.pusher.core.params.PushBase;
import com.ss.pusher.core.params.RtmpCacheConfig;
import com.ss.pusher.core.params.SitiConfig;
import com.ss.pusher.core.utils.AVLog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class SitiStrategy {
    public static final String TAG = SitiStrategy.class.getSimpleName();
    /**
     * Stays null when enableSiti is false; it is still assigned when the calculator reports itself
     * invalid.
     */
    public SITICalculator calculator;
    public final PsnrStatisics psnrStatistics;
    public final PusherSession pusherSession;
    public final PushBase pushBase;
    public final SitiConfig sitiConfig;
    public final ConnectionContext streamContext;

    /**
     * Either referent may already be cleared. If the bitrate tracker is gone, nothing is reset,
     * not even an fps override held by a live params wrapper.
     */
    public final void clearSitiOverrides() {
        VeLiveParamsUpdateWrapper paramsWrapper;
        Reference reference = this.streamContext.paramsWrapperRef;
        BitrateFpsTracker bitrateFpsTracker = null;
        if (reference != null) {
            paramsWrapper = (VeLiveParamsUpdateWrapper) reference.get();
        } else {
            paramsWrapper = null;
        }
        Reference bitrateTrackerRef = this.streamContext.bitrateTrackerRef;
        if (bitrateTrackerRef != null) {
            bitrateFpsTracker = (BitrateFpsTracker) bitrateTrackerRef.get();
        }
        if (bitrateFpsTracker == null) {
            return;
        }
        // Writes zeros for the "siti" bitrate range, so a later SITI update can set it again under
        // the same tag.
        bitrateFpsTracker.putBitrateRange(0, 0, 0, "siti");
        // The fps override is cleared on the tracker unless dropEncodeFps routes it to the params
        // wrapper; with dropEncodeFps set and no wrapper, it is skipped.
        if (!this.sitiConfig.dropEncodeFps) {
            bitrateFpsTracker.putFpsOverride(0, "siti");
        } else if (paramsWrapper != null) {
            paramsWrapper.setFpsOverride(0, "siti");
        }
    }

    public SitiStrategy(PusherSession pusherSession, ConnectionContext connectionContext) {
        this.pusherSession = pusherSession;
        LiveSdkSetting liveSdkSetting = pusherSession.liveSdkSetting;
        PushBase pushBase = liveSdkSetting.mPushBase;
        this.pushBase = pushBase;
        this.sitiConfig = pushBase.sitiConfig;
        this.psnrStatistics = liveSdkSetting.psnrStatisics;
        this.streamContext = connectionContext;
        // Throws NullPointerException here if connectionContext is null.
        connectionContext.getClass();
        // The context holds this strategy only weakly, so the reference does not keep it
        // reachable.
        connectionContext.sitiStrategyRef = new WeakReference<>(this);
        if (this.pushBase.enableSiti) {
            this.calculator = new SITICalculator(this.streamContext.handler, this.pushBase.siti_strategy_ver);
            // An invalid calculator ends construction early: no config is applied and the
            // "Created" log is not written.
            if (!this.calculator.isValid()) {
                AVLog.ioe(TAG, "STIICalculator is not valid");
                return;
            }
            TEBundle config = new TEBundle();
            try {
                LiveSdkSetting setting = this.pusherSession.liveSdkSetting;
                RtmpCacheConfig rtmpCacheConfig = setting.rtmpCacheConfig;
                if (this.pushBase.enableSiti) {
                    int fps = this.pushBase.fps;
                    int minVideoFps = fps;
                    int maxVideoFps = fps;
                    // The fps range can only widen around the base fps: min is taken only if
                    // lower, max only if higher, and only when isNotMaxValue accepts the value.
                    // Example: fps 25, min 15, max 30 gives 15..30; min 30 would leave 25..25.
                    if (rtmpCacheConfig != null && rtmpCacheConfig.isEnabled()) {
                        if (NumberSentinelKt.isNotMaxValue(setting.rtmpCacheConfig.minVideoFps) && setting.rtmpCacheConfig.minVideoFps < fps) {
                            minVideoFps = setting.rtmpCacheConfig.minVideoFps;
                        }
                        if (NumberSentinelKt.isNotMaxValue(setting.rtmpCacheConfig.maxVideoFps) && setting.rtmpCacheConfig.maxVideoFps > fps) {
                            maxVideoFps = setting.rtmpCacheConfig.maxVideoFps;
                        }
                    }
                    TEBundle sitiBundle = new TEBundle();
                    sitiBundle.setInt("resize_width", this.pushBase.width);
                    sitiBundle.setInt("resize_height", this.pushBase.height);
                    sitiBundle.setInt("publish_width", this.pushBase.width);
                    sitiBundle.setInt("publish_height", this.pushBase.height);
                    TEBundle encStrategyBundle = new TEBundle();
                    encStrategyBundle.setInt("cur_cplx_category", -1);
                    encStrategyBundle.setInt("publish_width", this.pushBase.width);
                    encStrategyBundle.setInt("publish_height", this.pushBase.height);
                    encStrategyBundle.setInt("publish_def_bitrate", this.pushBase.defaultBitrate);
                    encStrategyBundle.setInt("publish_min_bitrate", this.pushBase.minBitrate);
                    encStrategyBundle.setInt("publish_max_bitrate", this.pushBase.maxBitrate);
                    encStrategyBundle.setInt("init_video_fps", fps);
                    encStrategyBundle.setInt("min_video_fps", minVideoFps);
                    encStrategyBundle.setInt("max_video_fps", maxVideoFps);
                    encStrategyBundle.setInt("qulity_mode", this.pushBase.encStrategyConfig.qualityMode);
                    encStrategyBundle.setInt("strategy_adjust_mode", this.pushBase.encStrategyConfig.strategyAdjustMode);
                    // The ratio and category strings are sent only when non-empty; otherwise the
                    // calculator receives no key for them.
                    if (!this.pushBase.encStrategyConfig.categoryParams.isEmpty()) {
                        encStrategyBundle.setString("category_params", this.pushBase.encStrategyConfig.categoryParams);
                    }
                    if (!this.pushBase.encStrategyConfig.bitrateRatios.isEmpty()) {
                        encStrategyBundle.setString("bitrate_ratios", this.pushBase.encStrategyConfig.bitrateRatios);
                    }
                    if (!this.pushBase.encStrategyConfig.fpsRatios.isEmpty()) {
                        encStrategyBundle.setString("fps_ratios", this.pushBase.encStrategyConfig.fpsRatios);
                    }
                    sitiBundle.setBool("using_gpu", this.sitiConfig.usingGpu);
                    sitiBundle.setBool("using_arm", this.sitiConfig.usingArm);
                    sitiBundle.setInt("thread_count", this.sitiConfig.threadCount);
                    sitiBundle.setInt("period_ms", this.sitiConfig.periodMs);
                    // This uses integer division. With fps 30, framesCountsCalcSiti 10 and
                    // extractDuration 5, the result is 10/5 = 2, then 30/2 = 15. If
                    // framesCountsCalcSiti is less than extractDuration, the inner quotient is 0
                    // and the ArithmeticException is caught below, so setConfig is never called.
                    int extractFrameGap = this.pushBase.fps / (this.sitiConfig.framesCountsCalcSiti / this.sitiConfig.extractDuration);
                    sitiBundle.setInt("extract_frame_gap", extractFrameGap);
                    sitiBundle.setInt("frames_counts_calc_siti", this.sitiConfig.framesCountsCalcSiti);
                    config.setBundle("siti_config", sitiBundle);
                    config.setBundle("enc_strategy_config", encStrategyBundle);
                    // setConfig runs only after both sub-bundles are attached to config.
                    this.calculator.setConfig(config);
                    AVLog.iod(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SITIStrategy siti config extract_frame_gap:").append(extractFrameGap)));
                }
            } catch (Exception unused) {
            }
            // Runs after the try block whether or not an exception was caught.
            config.release();
            this.calculator.getClass();
            // Logged even when building the config failed and setConfig was skipped.
            AVLog.ioi(TAG, "STIICalculator Created");
        }
    }
}
