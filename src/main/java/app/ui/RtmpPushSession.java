/*
 * Runs one RTMP publishing connection: it holds the native transport under a lock, builds nested
 * TEBundle parameter sets from the live SDK settings, and reacts to transport events.
 * onTransportEvent ignores events once the engine status is ENDED or an error, and posts events
 * that arrive off the connection handler's thread to that handler, so the counters, flags and
 * probe fields below change on one thread. Failure events go to handleReconnect, which either
 * retries the current url after rtmpReconnectIntervalSeconds, moves to the next url, or sets an
 * error status and stops the stream. After release, getInt64Value returns 0 and configureUrl does
 * nothing.
 */
package app.ui;

import Y.ARunnableS0S1102100_20;
import Y.ARunnableS105S0100000_20;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.pusher.core.base.TEBundle;
import com.ss.pusher.core.engine.AdaptiveController;
import com.ss.pusher.core.engine.Transport;
import com.ss.pusher.core.engine.VsyncModule;
import com.ss.pusher.core.params.BwEstBaseBWConfig;
import com.ss.pusher.core.params.BwEstCfg;
import com.ss.pusher.core.params.LWReconnectCfg;
import com.ss.pusher.core.params.LiveSdkSetting;
import com.ss.pusher.core.params.PushBase;
import com.ss.pusher.core.params.RtmpCacheConfig;
import com.ss.pusher.core.transport.LibRTMPTransport;
import com.ss.pusher.core.utils.AVLog;
import com.ss.ttlivestreamer.core.engine.NativeObject;

import java.lang.ref.WeakReference;

/**
 * configureUrl registers this instance as the transport's event observer, which is how transport
 * callbacks reach onTransportEvent.
 */
public final class RtmpPushSession implements EventObserver2 {
    public static final String TAG = RtmpPushSession.class.getSimpleName();
    public final ConnectionContext connectionContext;
    /**
     * Starts at 0, and the first successful connect moves it to 1. The reporter is told 0 on that
     * first success and the current value on later successes and on event 3 failures.
     */
    public int connectState;
    /**
     * Only release touches it here; release nulls it after freeing, so a second release call skips
     * it.
     */
    public TEBundle configBundle;
    /**
     * True until a connect succeeds. handleReconnect sets it back to true when it moves to the
     * next url, so the first connect on each url is reported as a first connect.
     */
    public boolean firstConnect;
    /**
     * Read once from switchParams in the constructor. When true, the adaptive controller lookup on
     * a successful connect runs while holding the connectionContext monitor.
     */
    public final boolean fixAbrNpe;
    /**
     * One-shot flag: the first connect success (event 1) or connect failure (event 3) sends
     * reportConnectEvent with 1 and clears it. Nothing in this class sets it true again.
     */
    public boolean needsFirstConnectReport;
    public final MetaDataHolder metaDataHolder;
    /**
     * Taken from the session's settings in the constructor; later changes to
     * liveSdkSetting.mPushBase are not seen through this field.
     */
    public final PushBase pushBase;
    /**
     * Its probe fields are set by events: a connect success clears probeReady and zeroes
     * probeRetryCount; events 3 and 10 set true and 1; an early event 6 sets true and 2;
     * handleReconnect stores the failure code in probeMode.
     */
    public final ProbeParamsBundler probeParamsBundler;
    /**
     * A single instance, so handleReconnect can remove any pending post of it before posting again
     * and keep at most one of these reconnects queued.
     */
    public final ARunnableS105S0100000_20 reconnectRunnable;
    /**
     * When false, handleReconnect logs and returns without retrying, switching url or stopping the
     * stream. In this class it is only set, to true, in the constructor.
     */
    public boolean reconnectEnabled;
    /**
     * Compared with retryConnectCount to choose between retrying and giving up. A connect success
     * sets it to 0, and a switch to the next url sets it to -1.
     */
    public int reconnectCount;
    /**
     * Event 28 leads to the shutdown path only while this is true; otherwise event 28 is ignored.
     */
    public boolean sandboxShutdown;
    public final PusherSession session;
    public final StreamSource streamSource;
    /**
     * release and getInt64Value read and write it only while holding transportLock.
     */
    public LibRTMPTransport transport;
    public final Object transportLock;

    /**
     * Frees the config bundle first and then the native transport. Each reference is nulled after
     * it is freed, so repeated calls do nothing.
     */
    public final void release() {
        TEBundle bundle = this.configBundle;
        if (bundle != null) {
            bundle.release();
            this.configBundle = null;
        }
        // Clearing the transport under the same lock that getInt64Value uses means a reader either
        // sees the live transport or null, never one midway through release.
        synchronized (this.transportLock) {
            NativeObject nativeObject = this.transport;
            if (nativeObject != null) {
                nativeObject.release();
                this.transport = null;
            }
        }
    }

    /**
     * Posts an RtmpUploadFailedTask on the connection handler that carries the failure values as
     * they are at call time. Note that the task's constructor receives them in a different order
     * from this method's parameters.
     */
    public final void scheduleDelayedFailure(long dns_ip_time, int error_code, int reconnectCount, String remoteIp, boolean firstConnect, String log_content) {
        Handler handler = this.connectionContext.handler;
        RtmpUploadFailedTask rtmpUploadFailedTask = new RtmpUploadFailedTask(this, error_code, reconnectCount, firstConnect, remoteIp, dns_ip_time, log_content);
        // The delay is in milliseconds, computed as a long; for example, an interval of 2 seconds
        // gives 2000 ms.
        ViewUtils5.postDelayed(this.pushBase.rtmpReconnectIntervalSeconds * 1000L, handler, rtmpUploadFailedTask);
    }

    /**
     * Adds a child bundle under "bwestBaseBwStrategy_params" to the given bundle. When
     * bwEstBaseBWConfig is null, the given bundle is left unchanged.
     */
    public final void fillBwEstParams(TEBundle bundle) {
        LiveSdkSetting liveSdkSetting = this.session.liveSdkSetting;
        PushBase pushBase = liveSdkSetting.mPushBase;
        BwEstBaseBWConfig bwEstBaseBWConfig = liveSdkSetting.bwEstBaseBWConfig;
        // Each optional field is written only if NumberSentinelKt.isNotMaxValue accepts it, so a
        // field holding its type's max value is left out of the bundle entirely.
        if (bwEstBaseBWConfig != null) {
            TEBundle paramsBundle = new TEBundle();
            // The push fps is written unconditionally, unlike the guarded fields below.
            paramsBundle.setInt("codetable_set_fps", pushBase.fps);
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.transportBwEst1)) {
                paramsBundle.setInt("transport_bw_est_1s", bwEstBaseBWConfig.transportBwEst1);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.transportBwEst2)) {
                paramsBundle.setInt("transport_bw_est_2s", bwEstBaseBWConfig.transportBwEst2);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.minFrameRate)) {
                paramsBundle.setInt("min_frame_rate", bwEstBaseBWConfig.minFrameRate);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.bweSampleDurLength)) {
                paramsBundle.setInt("bwe_sample_dur_length", bwEstBaseBWConfig.bweSampleDurLength);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.useEwmaBandwidthEstimate)) {
                paramsBundle.setInt("use_ewma_bandwidth_estimate", bwEstBaseBWConfig.useEwmaBandwidthEstimate);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.useAdaptiveFps)) {
                paramsBundle.setInt("use_adaptive_fps", bwEstBaseBWConfig.useAdaptiveFps);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.transportBwest1sFactor)) {
                // The factor fields are stored with setDouble, while the window, rate and flag
                // fields above are stored with setInt.
                paramsBundle.setDouble("transport_bw_est_1s_factor", bwEstBaseBWConfig.transportBwest1sFactor);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.transportBwest3sFactor)) {
                paramsBundle.setDouble("transport_bw_est_3s_factor", bwEstBaseBWConfig.transportBwest3sFactor);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.durlistRate1sFactor)) {
                paramsBundle.setDouble("durlist_rate_1s_factor", bwEstBaseBWConfig.durlistRate1sFactor);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.durlistRate2sFactor)) {
                paramsBundle.setDouble("durlist_rate_2s_factor", bwEstBaseBWConfig.durlistRate2sFactor);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.bweFactor)) {
                paramsBundle.setDouble("bwe_factor", bwEstBaseBWConfig.bweFactor);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.minAdjustStep)) {
                paramsBundle.setInt("min_adjust_step", bwEstBaseBWConfig.minAdjustStep);
            }
            if (NumberSentinelKt.isNotMaxValue(bwEstBaseBWConfig.bitraAdjustInterval)) {
                paramsBundle.setInt("bitrate_adjust_interval", bwEstBaseBWConfig.bitraAdjustInterval);
            }
            // The child is attached first and only then released locally; reversing these two
            // calls would hand setBundle a released bundle.
            bundle.setBundle("bwestBaseBwStrategy_params", paramsBundle);
            paramsBundle.release();
        }
    }

    /**
     * Builds an "rtmp_cache_cfg" bundle with two children, "lw_reconnect_cfg" and "bw_est_cfg",
     * and adds it to the given bundle. rtmpCacheConfig, its rtmpBwEstCfg and its rtmpReconnectCfg
     * are dereferenced without null checks, so all three must be set before this is called.
     */
    public final void fillRtmpCacheParams(TEBundle bundle) {
        LiveSdkSetting liveSdkSetting = this.session.liveSdkSetting;
        PushBase pushBase = liveSdkSetting.mPushBase;
        RtmpCacheConfig rtmpCacheConfig = liveSdkSetting.rtmpCacheConfig;
        // These two sub-configs feed the two child bundles created below, while the top-level
        // cache fields go into cacheBundle.
        BwEstCfg bwEstCfg = rtmpCacheConfig.rtmpBwEstCfg;
        LWReconnectCfg lWReconnectCfg = rtmpCacheConfig.rtmpReconnectCfg;
        TEBundle cacheBundle = new TEBundle();
        TEBundle bwEstBundle = new TEBundle();
        TEBundle reconnectBundle = new TEBundle();
        // The real push fps is always written, whatever the optional fps bounds hold.
        cacheBundle.setInt("real_video_fps", pushBase.fps);
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.minVideoFps)) {
            cacheBundle.setInt("min_video_fps", rtmpCacheConfig.minVideoFps);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.maxVideoFps)) {
            cacheBundle.setInt("max_video_fps", rtmpCacheConfig.maxVideoFps);
        }
        // init_video_fps is added only when at least one fps bound is set. For example, a min of
        // 15 with an unset max writes min_video_fps 15 and init_video_fps equal to pushBase.fps;
        // with both bounds unset, neither key is written.
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.minVideoFps) || NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.maxVideoFps)) {
            cacheBundle.setInt("init_video_fps", pushBase.fps);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.maxInterLeaveDelta)) {
            cacheBundle.setInt("max_interleave_delta", rtmpCacheConfig.maxInterLeaveDelta);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.dropVideoFrameThresholdI)) {
            cacheBundle.setInt("drop_video_frame_threshold_I", rtmpCacheConfig.dropVideoFrameThresholdI);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.dropVideoFrameThresholdP)) {
            cacheBundle.setInt("drop_video_frame_threshold_P", rtmpCacheConfig.dropVideoFrameThresholdP);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.dropVideoFrameThresholdB)) {
            cacheBundle.setInt("drop_video_frame_threshold_B", rtmpCacheConfig.dropVideoFrameThresholdB);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.audioSendStallThreshold)) {
            cacheBundle.setInt("audio_send_stall_threshold", rtmpCacheConfig.audioSendStallThreshold);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.videoSendStallThreshold)) {
            cacheBundle.setInt("video_send_stall_threshold", rtmpCacheConfig.videoSendStallThreshold);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.logIntervalMS)) {
            cacheBundle.setInt("log_interval_ms", rtmpCacheConfig.logIntervalMS);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.androidNetInfoOpt)) {
            cacheBundle.setInt("android_net_info_opt", rtmpCacheConfig.androidNetInfoOpt);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.enableReportStallLog)) {
            cacheBundle.setInt("enable_report_stall_log", rtmpCacheConfig.enableReportStallLog);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.usePktInTime)) {
            cacheBundle.setInt("use_pkt_inTime", rtmpCacheConfig.usePktInTime);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.enablereportNetInfo)) {
            cacheBundle.setInt("enable_report_net_info", rtmpCacheConfig.enablereportNetInfo);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.enableRefactorReportNetInfo)) {
            cacheBundle.setInt("enable_refactor_report_net_info", rtmpCacheConfig.enableRefactorReportNetInfo);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.enableFpsAdjust)) {
            cacheBundle.setInt("enable_fps_adjust", rtmpCacheConfig.enableFpsAdjust);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.openTimeOut)) {
            cacheBundle.setInt("open_timeout", rtmpCacheConfig.openTimeOut);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.rwTimeOut)) {
            cacheBundle.setInt("read_write_timeout", rtmpCacheConfig.rwTimeOut);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.rtmpTimeRotation)) {
            cacheBundle.setInt("rtmp_time_rotation", rtmpCacheConfig.rtmpTimeRotation);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.enableRtmpStopPoll)) {
            cacheBundle.setInt("enable_rtmp_stopPoll", rtmpCacheConfig.enableRtmpStopPoll);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.enableReportBwTime)) {
            cacheBundle.setInt("enable_report_bw_time", rtmpCacheConfig.enableReportBwTime);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.bwTimeReportThreshold)) {
            cacheBundle.setInt("bw_time_report_threshold", rtmpCacheConfig.bwTimeReportThreshold);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.bwTimeReportKeepWin)) {
            cacheBundle.setInt("bw_time_report_keep_win", rtmpCacheConfig.bwTimeReportKeepWin);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.disableDnsParseWithIp)) {
            cacheBundle.setInt("disable_dns_parse_with_ip", rtmpCacheConfig.disableDnsParseWithIp);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.chunkSendOpt)) {
            cacheBundle.setInt("chunk_send_opt", rtmpCacheConfig.chunkSendOpt);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.rtmpsNoblockIo)) {
            cacheBundle.setInt("rtmps_noblock_io", rtmpCacheConfig.rtmpsNoblockIo);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.disableDropFrame)) {
            cacheBundle.setInt("disable_drop_frame", rtmpCacheConfig.disableDropFrame);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.changeDropFrameOrder)) {
            cacheBundle.setInt("change_drop_frame_order", rtmpCacheConfig.changeDropFrameOrder);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.bwKeepWinForFps)) {
            cacheBundle.setInt("bw_keep_win_for_fps", rtmpCacheConfig.bwKeepWinForFps);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.setFpsOpt)) {
            cacheBundle.setInt("set_fps_opt", rtmpCacheConfig.setFpsOpt);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.maxFpsFactor)) {
            cacheBundle.setDouble("max_fps_factor", rtmpCacheConfig.maxFpsFactor);
        }
        if (NumberSentinelKt.isNotMaxValue(rtmpCacheConfig.minFpsFactor)) {
            cacheBundle.setDouble("min_fps_factor", rtmpCacheConfig.minFpsFactor);
        }
        // The bandwidth estimation fields go into bwEstBundle and use the same max-value guard as
        // the cache fields.
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwGoDownWindowSize)) {
            bwEstBundle.setInt("bw_go_down_window_size", bwEstCfg.bwGoDownWindowSize);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwGoUpWindownSize)) {
            bwEstBundle.setInt("bw_go_up_window_size", bwEstCfg.bwGoUpWindownSize);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwGoUpPacketThresh)) {
            bwEstBundle.setInt("bw_go_up_packet_thresh", bwEstCfg.bwGoUpPacketThresh);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwGoDownScore)) {
            bwEstBundle.setInt("bw_go_down_score", bwEstCfg.bwGoDownScore);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bitrateAdjustInterval)) {
            bwEstBundle.setInt("bitrate_adjust_interval", bwEstCfg.bitrateAdjustInterval);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwGoDownRatio)) {
            bwEstBundle.setDouble("bw_go_down_ratio", bwEstCfg.bwGoDownRatio);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwLongPeriodOpt)) {
            bwEstBundle.setInt("bw_long_period_opt", bwEstCfg.bwLongPeriodOpt);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwLongPeriodQueueSize)) {
            bwEstBundle.setInt("bw_long_period_queue_size", bwEstCfg.bwLongPeriodQueueSize);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwLongPeriodScore)) {
            bwEstBundle.setDouble("bw_long_period_score", bwEstCfg.bwLongPeriodScore);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwLongPeriodAlpha)) {
            bwEstBundle.setDouble("bw_long_period_alpha", bwEstCfg.bwLongPeriodAlpha);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwGoUpRatio)) {
            bwEstBundle.setDouble("bw_go_up_ratio", bwEstCfg.bwGoUpRatio);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwDropFrameRatio)) {
            bwEstBundle.setDouble("bw_drop_frame_ratio", bwEstCfg.bwDropFrameRatio);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwGoUpBwThresh)) {
            bwEstBundle.setInt("bw_go_up_bw_thresh", bwEstCfg.bwGoUpBwThresh);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwGoDownBwThresh)) {
            bwEstBundle.setInt("bw_go_down_bw_thresh", bwEstCfg.bwGoDownBwThresh);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwStartUpOpt)) {
            bwEstBundle.setInt("bw_start_up_opt", bwEstCfg.bwStartUpOpt);
        }
        if (NumberSentinelKt.isNotMaxValue(bwEstCfg.bwAdjustStepOpt)) {
            bwEstBundle.setInt("bw_adjust_step_opt", bwEstCfg.bwAdjustStepOpt);
        }
        // The lightweight reconnect fields go into reconnectBundle, again skipping any field that
        // holds its max value.
        if (NumberSentinelKt.isNotMaxValue(lWReconnectCfg.lwReconnectDropFrameThresh)) {
            reconnectBundle.setInt("lw_reconnect_drop_frame_thresh", lWReconnectCfg.lwReconnectDropFrameThresh);
        }
        if (NumberSentinelKt.isNotMaxValue(lWReconnectCfg.lwReconnectEnableDropFrame)) {
            reconnectBundle.setInt("lw_reconnect_enable_drop_frame", lWReconnectCfg.lwReconnectEnableDropFrame);
        }
        if (NumberSentinelKt.isNotMaxValue(lWReconnectCfg.lwReconnectOpenTimeout)) {
            reconnectBundle.setInt("lw_reconnect_open_timeout", lWReconnectCfg.lwReconnectOpenTimeout);
        }
        if (NumberSentinelKt.isNotMaxValue(lWReconnectCfg.lwReconnectEnableRequestIFrame)) {
            reconnectBundle.setInt("lw_reconnect_enable_request_Iframe", lWReconnectCfg.lwReconnectEnableRequestIFrame);
        }
        if (NumberSentinelKt.isNotMaxValue(lWReconnectCfg.lwReconnectRequestIFrameThresh)) {
            reconnectBundle.setInt("lw_reconnect_request_Iframe_thresh", lWReconnectCfg.lwReconnectRequestIFrameThresh);
        }
        if (NumberSentinelKt.isNotMaxValue(lWReconnectCfg.lwReconnectCloseAbrDropFrame)) {
            reconnectBundle.setInt("lw_reconnect_close_abr_drop_frame", lWReconnectCfg.lwReconnectCloseAbrDropFrame);
        }
        // Always written, as 1 or 0 from the boolean, so the reconnect child is never empty even
        // when every guarded field is unset.
        reconnectBundle.setInt("enable_lw_reconnect", lWReconnectCfg.enableLWReconnect ? 1 : 0);
        // Both children are attached to cacheBundle before cacheBundle is attached to the caller's
        // bundle. bwEstBundle is attached even when all of its guarded fields were skipped.
        cacheBundle.setBundle("lw_reconnect_cfg", reconnectBundle);
        cacheBundle.setBundle("bw_est_cfg", bwEstBundle);
        bundle.setBundle("rtmp_cache_cfg", cacheBundle);
    }

    /**
     * Returns 0 both for keys outside the list and when there is no transport (before one is set
     * or after release), so a 0 result does not show which of these happened.
     */
    public final long getInt64Value(int key) {
        // Only these keys are forwarded to the transport; any other key reads as 0.
        if (key == 1 || key == 10 || key == 1001 || key == 3003 || key == 3 || key == 4 || key == 5 || key == 6 || key == 7 || key == 2999 || key == 3000 || key == 2000 || key == 2001 || key == 2002) {
            // The null check and the native read are both inside the lock, so release cannot free
            // the transport between them.
            synchronized (this.transportLock) {
                Transport rtmpTransport = this.transport;
                if (rtmpTransport != null) {
                    return rtmpTransport.getInt64Value(key);
                }
            }
        }
        return 0L;
    }

    /**
     * Does nothing when no transport is set. Otherwise it registers this session for transport
     * events and hands streamSource's current play url to setupUrl, logging the transport and url
     * first.
     */
    public final void configureUrl() {
        LibRTMPTransport libRTMPTransport = this.transport;
        if (libRTMPTransport != null) {
            libRTMPTransport.setEventObserver(this);
            String playUrl = this.streamSource.getPlayUrl();
            AVLog.iod(TAG, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Rtmp(").append(this.transport).append(") setUrl: ").append(playUrl)));
            this.transport.setupUrl(playUrl);
        }
    }

    /**
     * Falls back to IDLE when the context has no stream wrapper, so the ENDED and isError checks
     * treat a missing wrapper as neither ended nor failed.
     */
    public final EngineStatus getEngineStatus() {
        LiveMediaStreamWrapper streamWrapper = this.connectionContext.getStreamWrapper();
        return streamWrapper != null ? streamWrapper.status : EngineStatus.IDLE;
    }

    /**
     * Starts with reconnecting enabled, both first-connect flags true and connectState 0.
     * pushBase, fixAbrNpe and the helper objects are taken from the pusher session's settings at
     * this point.
     */
    public RtmpPushSession(PusherSession pusherSession, ConnectionContext connectionContext) {
        this.connectState = 0;
        this.needsFirstConnectReport = true;
        this.firstConnect = true;
        this.reconnectEnabled = true;
        this.transportLock = new Object();
        this.sandboxShutdown = false;
        this.reconnectRunnable = new ARunnableS105S0100000_20(this, 277);
        this.session = pusherSession;
        this.pushBase = pusherSession.liveSdkSetting.mPushBase;
        this.connectionContext = connectionContext;
        // The context gets only a weak reference to this session, so holding the context does not
        // keep the session reachable.
        connectionContext.sessionRef = new WeakReference<>(this);
        this.probeParamsBundler = new ProbeParamsBundler(this.session, connectionContext);
        this.streamSource = new StreamSource(pusherSession.liveSdkSetting, connectionContext);
        this.metaDataHolder = new MetaDataHolder(pusherSession, connectionContext);
        this.fixAbrNpe = pusherSession.liveSdkSetting.switchParams.fixAbrNpe;
    }

    /**
     * Turns a transport event into listener calls, reports and reconnect decisions. code, value
     * and message mean different things per event, as the cases below show.
     */
    public final void onTransportEvent(int event, int code, long value, String message) {
        // Once the stream has ENDED or is in an error status, every event is dropped, including
        // failures that would otherwise trigger a reconnect.
        if (getEngineStatus() != EngineStatus.ENDED && !getEngineStatus().isError()) {
            // Off the handler's looper thread, the event values are posted to the handler and this
            // call returns without acting, so the switch below runs only on that thread.
            if (this.connectionContext.handler.getLooper().getThread() != ViewUtils5.currentThread()) {
                ViewUtils5.postRunnable(this.connectionContext.handler, new ARunnableS0S1102100_20(this, event, code, value, message, 4));
                return;
            }
            // The reporter is fetched once here for the pass-through cases; the other cases fetch
            // it again from the context.
            ReportSink3 reportSink = this.connectionContext.getReporter();
            switch (event) {
                // Connect attempt started: the listener gets info 501 and the reporter records the
                // start.
                case 0:
                    AVLog.ioi(TAG, "Rtmp start connecting");
                    this.connectionContext.getListener().onInfo(501);
                    this.connectionContext.getReporter().reportConnectStart();
                    break;
                // Connect success. value is cast to int and passed on as the video fps, and 200 is
                // reported as the result code.
                case 1: {
                    int videoFps = (int) value;
                    this.connectionContext.getListener().onInfo(502);
                    AdaptiveController controller;
                    // With fixAbrNpe set, the controller is read under the connectionContext
                    // monitor; either way a null controller is skipped.
                    if (this.fixAbrNpe) {
                        synchronized (this.connectionContext) {
                            controller = this.connectionContext.getAdaptiveController();
                        }
                    } else {
                        controller = this.connectionContext.getAdaptiveController();
                    }
                    if (controller != null) {
                        controller.onConnected();
                    }
                    String remoteIp = "";
                    Transport rtmpTransport = this.transport;
                    long dnsTime;
                    // Without a transport, the remote ip stays "" and the dns time is reported as
                    // -1.
                    if (rtmpTransport != null) {
                        remoteIp = rtmpTransport.getString(21);
                        dnsTime = this.transport.getInt64Value(2);
                    } else {
                        dnsTime = -1L;
                    }
                    AVLog.ioi(TAG, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Rtmp connected: reconnect counts ").append(this.reconnectCount)
                            .append(", first connect ").append(this.firstConnect).append(", remote ip ").append(remoteIp).append(", dns time ").append(dnsTime)));
                    // firstConnect and reconnectCount are reported before they are reset further
                    // down, so the report describes the attempt that just succeeded.
                    this.connectionContext.getReporter().reportConnectResult(dnsTime, remoteIp, 200, this.reconnectCount, videoFps, this.firstConnect);
                    ReportSink3 connectReporter = this.connectionContext.getReporter();
                    // Only the very first connect outcome of the session sends this event.
                    if (this.needsFirstConnectReport) {
                        this.needsFirstConnectReport = false;
                        connectReporter.reportConnectEvent(1, 0, 0, null, 0L);
                    }
                    // On the first success the reporter gets state 0 and connectState moves to 1;
                    // later successes report the stored value.
                    if (this.connectState == 0) {
                        this.connectState = 1;
                        connectReporter.reportConnectStatus(1, this.reconnectCount, this.reconnectCount);
                        connectReporter.setConnectState(0);
                    } else {
                        connectReporter.reportConnectStatus(1, this.reconnectCount, this.reconnectCount);
                        connectReporter.setConnectState(this.connectState);
                    }
                    // A success clears the probe request that a failure set. getStreamWrapper is
                    // used below without a null check, so a wrapper must exist here.
                    this.probeParamsBundler.probeReady = false;
                    this.probeParamsBundler.probeRetryCount = 0;
                    this.connectionContext.getStreamWrapper().setState(EngineStatus.STARTED);
                    // Zeroing the count gives a later failure the full retryConnectCount budget
                    // again.
                    this.reconnectCount = 0;
                    // If handleReconnect had marked the url that just connected as
                    // INVALID_OPT_URL, the marker is removed from optimizedUrls.
                    if (this.pushBase.fixInvalidateUrl) {
                        StreamSource source = this.streamSource;
                        NodeOptimizer nodeOptimizer = source.nodeOptimizer;
                        String currentUrl = source.getCurrentUrl();
                        if ("INVALID_OPT_URL".equals(nodeOptimizer.optimizedUrls.get(currentUrl))) {
                            nodeOptimizer.optimizedUrls.remove(currentUrl);
                        }
                    }
                    this.firstConnect = false;
                    // Posts a follow-up after streamPublishSuccessInterval seconds; for example, 5
                    // gives 5000 ms. With no handler, nothing is posted.
                    long successDelay = this.pushBase.streamPublishSuccessInterval * 1000L;
                    Handler handler = this.connectionContext.handler;
                    if (handler != null) {
                        ViewUtils5.postDelayed(successDelay, handler, new ARunnableS105S0100000_20(this, 268));
                        return;
                    }
                    break;
                }
                // Send too slow: code is the send delay, which is logged, reported, and signalled
                // as info 508.
                case 2:
                    AVLog.ioi(TAG, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Rtmp send too slow: send delay ").append(code)));
                    this.connectionContext.getListener().onInfo(508);
                    this.connectionContext.getReporter().reportSendSlow(code);
                    return;
                // Connect failure. Probe is requested with retry count 1, and the status report
                // uses connectState unchanged.
                case 3: {
                    this.probeParamsBundler.probeReady = true;
                    this.probeParamsBundler.probeRetryCount = 1;
                    this.connectionContext.getListener().onInfo(505);
                    ReportSink3 connectReporter = this.connectionContext.getReporter();
                    if (this.needsFirstConnectReport) {
                        this.needsFirstConnectReport = false;
                        connectReporter.reportConnectEvent(1, 3, code, message, value);
                    }
                    connectReporter.reportConnectStatus(0, this.reconnectCount, this.reconnectCount);
                    connectReporter.setConnectState(this.connectState);
                    String remoteIp = "";
                    long dnsTime;
                    // Failure details and a Bad network quality are reported only once the count
                    // reaches retryConnectCount. For example, with 3, counts 0 to 2 only schedule
                    // the delayed task, with remote ip "" and dns time -1.
                    if (this.reconnectCount >= this.pushBase.retryConnectCount) {
                        this.connectionContext.getListener().onNetworkQuality(NetworkQuality.Bad);
                        Transport rtmpTransport = this.transport;
                        if (rtmpTransport != null) {
                            remoteIp = rtmpTransport.getString(21);
                            dnsTime = this.transport.getInt64Value(2);
                        } else {
                            dnsTime = -1L;
                        }
                        this.connectionContext.getReporter().reportConnectResult(dnsTime, remoteIp, code, this.reconnectCount, (int) value, this.firstConnect);
                    } else {
                        dnsTime = -1L;
                    }
                    String logContent = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Rtmp connecting failed: code2 ").append(code)
                            .append(", code3 ").append(value).append(", reconnect counts ").append(this.reconnectCount)
                            .append(", first connect ").append(this.firstConnect));
                    AVLog.ioe(TAG, logContent);
                    // handleReconnect runs first and may set reconnectCount to -1 and firstConnect
                    // to true on a url switch, so the delayed task is built with those updated
                    // values.
                    handleReconnect(event, code, value, message);
                    scheduleDelayedFailure(dnsTime, code, this.reconnectCount, remoteIp, this.firstConnect, logContent);
                    return;
                }
                // A/V sync error. message is parsed as the video pts, and value is added to it to
                // get the audio pts.
                case 4:
                    if (this.connectionContext.getStreamWrapper() != null) {
                        String prefix = "avSync error: ";
                        long videoPts;
                        // When message is not a number, the raw text is kept in the log prefix and
                        // the video pts becomes 0. For example, "abc" with value 40 logs audio pts
                        // 40 and video pts 0, while "1000" with value 40 logs 1040 and 1000.
                        try {
                            videoPts = CastIntegerProtector.parseInt(message);
                        } catch (Exception e) {
                            prefix = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("avSync error: ").append("realVideoPts: ").append(message).append(" "));
                            videoPts = 0L;
                        }
                        long audioPts = value + videoPts;
                        // Nanoseconds divided by 1,000,000 give the current time in milliseconds
                        // for the log.
                        long currentTimeMs = VsyncModule.nativeNowNanos() / 1000000L;
                        String errorLog = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(prefix).append("audio pts ").append(audioPts)
                                .append(", video pts ").append(videoPts).append(" last vpts ").append(-1L)
                                .append(" video maxFI ").append(-1L).append(" bgm ").append(false)
                                .append(" CurrTimeMs ").append(currentTimeMs).append(" vFirst ").append(-1L).append(" aFirst ")
                                .append(-1L));
                        AVLog.ioe("VeLiveMediaStreamWrapper", errorLog);
                        this.connectionContext.getReporter().reportError(code, errorLog);
                    }
                    // Reconnect handling runs even when there is no stream wrapper;
                    // handleReconnect then logs and returns without retrying.
                    handleReconnect(event, code, value, message);
                    return;
                // Interleave failure: the log carries the code, while the report uses a fixed
                // message.
                case 5: {
                    String errorLog = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("interleave fail: error code ").append(code));
                    AVLog.ioe(TAG, errorLog);
                    this.connectionContext.getReporter().reportError(code, "interleave fail");
                    handleReconnect(event, code, value, message);
                    return;
                }
                // Send failure. It always reports Bad network quality before reconnect handling.
                case 6: {
                    String errorLog = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Rtmp send package failed: error code ").append(code));
                    AVLog.ioe(TAG, errorLog);
                    this.connectionContext.getReporter().reportError(code, "RtmpSendPacketFail");
                    long streamingDuration = this.connectionContext.getReporter().getStreamingDurationMs();
                    this.connectionContext.getListener().onNetworkQuality(NetworkQuality.Bad);
                    // A downgrade probe (retry count 2) is requested only within the first 10000
                    // ms of streaming. For example, 8000 ms qualifies and 12000 ms does not.
                    if (this.probeParamsBundler.quicEnableDowngradeInSend && streamingDuration <= 10000L) {
                        this.probeParamsBundler.probeReady = true;
                        this.probeParamsBundler.probeRetryCount = 2;
                    }
                    handleReconnect(event, code, value, message);
                    return;
                }
                // Pushing stopped: this only logs and notifies info 506, with no reconnect.
                case 7:
                    AVLog.ioi(TAG, "Rtmp pushing stopped");
                    this.connectionContext.getListener().onInfo(506);
                    return;
                // Events 8, 9, 14, 16 to 21 and 29 are passed straight to the reporter with no
                // state change.
                case 8:
                    reportSink.reportTransportInfo(message);
                    return;
                case 9:
                    reportSink.reportTransportLog(message);
                    return;
                // Connect failure with no remote ip or dns data. Event 10 also lets
                // handleReconnect walk the url list even when protocol degrade is off.
                case 10: {
                    String errorLog = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Rtmp connecting failed: error code ").append(code));
                    AVLog.ioe(TAG, errorLog);
                    // Same probe request as event 3, but without that case's retry-limit reporting
                    // or first-connect event.
                    this.probeParamsBundler.probeReady = true;
                    this.probeParamsBundler.probeRetryCount = 1;
                    handleReconnect(event, code, value, message);
                    scheduleDelayedFailure(-1L, code, this.reconnectCount, "", this.firstConnect, errorLog);
                    return;
                }
                // Stats, values, state changes (true for 17, false for 18), details, metrics and
                // counters are forwarded to the reporter unchanged.
                case 14:
                    reportSink.reportTransportStats(message);
                    return;
                case 16:
                    reportSink.reportTransportValue(value);
                    return;
                case 17:
                    reportSink.reportStateChange(code, value, true);
                    return;
                case 18:
                    reportSink.reportStateChange(code, value, false);
                    return;
                case 19:
                    reportSink.reportTransportDetail(message);
                    return;
                case 20:
                    reportSink.reportTransportMetric(code, value);
                    return;
                case 21:
                    reportSink.reportTransportCounter(code, value);
                    return;
                // Events 26 and 27 report a send result of success and failure respectively.
                case 26:
                    this.connectionContext.getListener().onSendResult(new SendResult(true, EncodeState.Send));
                    return;
                case 27:
                    this.connectionContext.getListener().onSendResult(new SendResult(false, EncodeState.Send));
                    return;
                // While sandboxShutdown is false, event 28 falls through and nothing happens.
                case 28:
                    if (this.sandboxShutdown) {
                        reportSink.reportError(code, "Sandbox shutdown stream");
                        handleReconnect(event, code, value, message);
                        return;
                    }
                    break;
                case 29:
                    reportSink.reportTransportExtra(message);
                    return;
                // Unknown event numbers are ignored.
                default:
                    return;
            }
        }
    }

    /**
     * Decides what follows a failure event, in this order: stop immediately on a fatal code, bail
     * out when reconnecting is not allowed, stop on event 28, retry the current url, move to the
     * next url, or give up with an error.
     */
    public final void handleReconnect(int event, int code, long value, String message) {
        Handler handler = this.connectionContext.handler;
        if (handler.getLooper().getThread() != ViewUtils5.currentThread()) {
            ViewUtils5.postRunnable(handler, new ARunnableS0S1102100_20(this, event, code, value, message, 2));
        }
        // With enableFatalErrorOpt, code -44124 stops the stream at once without any retry, using
        // fromCode(event + code) as the status. Without a wrapper, it falls through to the null
        // check below and returns.
        if (this.pushBase.enableFatalErrorOpt && code == -44124) {
            LiveMediaStreamWrapper forbiddenWrapper = this.connectionContext.getStreamWrapper();
            if (forbiddenWrapper != null) {
                forbiddenWrapper.setState(EngineStatus.fromCode(event + code));
                this.connectionContext.getListener().onError(event, code, "Stream forbidden");
                forbiddenWrapper.stopStreaming();
                return;
            }
        }
        LiveMediaStreamWrapper streamWrapper = this.connectionContext.getStreamWrapper();
        // No wrapper, an error status, or reconnecting disabled: the method only logs and returns,
        // leaving any pending reconnect in place.
        if (streamWrapper == null || getEngineStatus().isError() || !this.reconnectEnabled) {
            StringBuilder append = StringBuilderUtils.newBuilder().append("Reconnect returned! mStatus: ").append(getEngineStatus()).append(" , mEnableReconnect: ").append(this.reconnectEnabled);
            AVLog.iow(TAG, StringBuilderUtils.release(append));
            return;
        }
        // The wrapper is told about the reconnect before any pending reconnect is cancelled and
        // re-posted.
        streamWrapper.onReconnecting();
        // Cancels a reconnect queued by an earlier failure, so repeated failures don't stack
        // several reconnects.
        this.connectionContext.handler.removeCallbacks(this.reconnectRunnable);
        // The failure code is kept in probeMode for the probe parameters.
        this.probeParamsBundler.probeMode = code;
        // Event 28 never retries: it reports a transport error combined with the code and stops
        // the stream.
        if (event == 28) {
            AVLog.ioe(TAG, "Sandbox shutdown stream");
            int errorCode = LivePusherError.VeLivePusherTransportError.getCode();
            streamWrapper.setState(EngineStatus.fromCode(errorCode + code));
            this.connectionContext.getListener().onError(errorCode, code, "Sandbox shutdown stream");
            streamWrapper.stopStreaming();
            return;
        }
        StreamSource source = this.streamSource;
        int attempts = this.reconnectCount;
        String currentUrl = source.getCurrentUrl();
        LiveSdkSetting setting = source.setting;
        int retryConnectCount = setting.mPushBase.retryConnectCount;
        // Protocol degrade, or event 10, lets retries and switches go beyond the first url.
        boolean protocolDegrade = setting.commonParams.enableProtocolDegrade || event == 10;
        NodeOptimizer nodeOptimizer = source.nodeOptimizer;
        boolean reconnectWithCurrentUrl;
        // A current url that equals its optimized url, or an empty one, counts as not running on
        // an optimized node.
        if (TextUtils.isEmpty(currentUrl) || currentUrl.equals(nodeOptimizer.getOptimizedUrl(currentUrl))) {
            // Not on an optimized node: retry while url and retry budgets allow.
            String[] sourceUrls = source.urls;
            if (sourceUrls.length != 0) {
                // Without degrade, only index 0 may be retried. For example, with 3 urls, urlIndex
                // 0 and retryConnectCount 3, attempts 2 retries and attempts 3 does not; at
                // urlIndex 1 without degrade, the current url is never retried.
                int urlLimit = protocolDegrade ? sourceUrls.length : 1;
                reconnectWithCurrentUrl = source.urlIndex < urlLimit && attempts < retryConnectCount;
            } else {
                reconnectWithCurrentUrl = false;
            }
        } else {
            // On an optimized node: on the last retry mark it invalid so the original url is used.
            if (attempts >= retryConnectCount - 1) {
                NodeOptimizer optimizer = source.nodeOptimizer;
                if (optimizer.enabled && !optimizer.optimizedUrls.isEmpty() && !TextUtils.isEmpty(currentUrl) && optimizer.optimizedUrls.containsKey(currentUrl)
                        && !optimizer.optimizedUrls.get(currentUrl).equals("INVALID_OPT_URL")) {
                    String optimizedUrl = optimizer.optimizedUrls.get(currentUrl);
                    optimizer.optimizedUrls.put(currentUrl, "INVALID_OPT_URL");
                    optimizer.optimizeActive = false;
                    optimizer.optimizedUrlInUse = false;
                    optimizer.currentOptimizedUrl = "";
                    AVLog.iow("VeLiveNodeOptimize",
                            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("optimized url ").append(optimizedUrl).append(" is invalidated.")));
                }
            }
            // On an optimized node, the current url is retried regardless of the count; the
            // marking above is what eventually moves it off the optimized url.
            reconnectWithCurrentUrl = true;
        }
        // The retry path reports connect event 2 and queues the single reconnect runnable after
        // rtmpReconnectIntervalSeconds.
        if (reconnectWithCurrentUrl) {
            AVLog.iow(TAG, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("shouldReconnectWitchCurrentUrl: ").append(event).append(", ")
                    .append(code).append(", ").append(value).append(message)));
            this.connectionContext.getReporter().reportConnectEvent(2, event, code, message, value);
            ViewUtils5.postDelayed(this.pushBase.rtmpReconnectIntervalSeconds * 1000L, this.connectionContext.handler, this.reconnectRunnable);
            return;
        }
        // Moving on needs a url after the current one plus degrade or event 10. For example, with
        // 2 urls, index 0 moves to 1, while index 1 falls through to the error below.
        StreamSource nextSource = this.streamSource;
        boolean canSwitchUrl = nextSource.setting.commonParams.enableProtocolDegrade || event == 10;
        String[] urls = nextSource.urls;
        if (urls.length != 0) {
            int urlIndex = nextSource.urlIndex;
            // Moving to the next url also resets the node optimizer's retry count and clears its
            // current optimized url.
            if (urlIndex < urls.length - 1 && canSwitchUrl) {
                nextSource.urlIndex = urlIndex + 1;
                NodeOptimizer nextOptimizer = nextSource.nodeOptimizer;
                nextOptimizer.retryCount = 0;
                nextOptimizer.optimizedUrlInUse = false;
                nextOptimizer.currentOptimizedUrl = "";
                this.firstConnect = true;
                // The count is set to -1 here, not 0, and the scheduled failure task reads this
                // value when event 3 or 10 triggered the switch.
                this.reconnectCount = -1;
                this.connectionContext.getReporter().reportConnectEvent(2, event, code, message, value);
                ViewUtils5.postDelayed(this.pushBase.rtmpReconnectIntervalSeconds * 1000L, this.connectionContext.handler, this.reconnectRunnable);
                AVLog.iow(TAG, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Switched to next url: ").append(this.streamSource.getPlayUrl())));
                return;
            }
        }
        // All options are used up: the status becomes the transport error code plus code, the
        // listener gets "Rtmp connection fail", and the stream is stopped.
        AVLog.ioe(TAG, "Rtmp connecting failed too many times");
        int errorCode = LivePusherError.VeLivePusherTransportError.getCode();
        streamWrapper.setState(EngineStatus.fromCode(errorCode + code));
        this.connectionContext.getListener().onError(errorCode, code, "Rtmp connection fail");
        streamWrapper.stopStreaming();
    }
}
