/*
 * Adapts a push-session interface onto a LyraxPusherSessionImpl, plus an optional RTCVideo engine
 * and room. setPusherState must come first: it reads the SDK settings into flags, sets static GL
 * state and builds the URL dispatcher. setUrls then builds stream and engine options from the
 * first push URL and the config, replaces any earlier session and replays queued options. Capture
 * code feeds texture or I420 buffer frames through setEventListener and pushFrame. Each call after
 * that forwards to the current session and reports -1 or does nothing when no session exists;
 * destroy disposes the session and undoes the GL and RTC setup.
 */
package app.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.bytertc.engine.GLESVersion;
import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.type.ChannelProfile;
import com.ss.bytertc.engine.utils.AppMonitor;
import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.engine.LyraxEglEnvironment;
import com.ss.lyrax.engine.LyraxLiveType;
import com.ss.lyrax.engine.LyraxScene;
import com.ss.lyrax.pushersession.LyraxPusherSEIParam;
import com.ss.lyrax.pushersession.LyraxPusherSessionImpl;
import com.ss.lyrax.pushersession.LyraxPusherSessionOption;
import com.ss.lyrax.pushersession.LyraxPusherState;
import com.ss.lyrax.pushersession.LyraxStreamOption;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem;
import com.ss.lyrax.video.LyraxVideoCPUBufferFrameBuilder;
import com.ss.lyrax.video.LyraxVideoEncoderProfile;
import com.ss.lyrax.video.LyraxVideoFrame;
import com.ss.lyrax.video.LyraxVideoFrameType;
import com.ss.lyrax.video.LyraxVideoGLTextureFrameBuilder;
import com.ss.lyrax.video.LyraxVideoPixelFormat;
import com.ss.lyrax.video.LyraxVideoPooledFrame;
import com.ss.lyrax.video.LyraxVideoRotation;
import com.ss.pusher.core.opengl.GLThreadManager;
import com.ss.pusher.core.params.ASRWordMuting;
import com.ss.pusher.core.params.PushStreamData;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every forwarding method reads pusherSession into a local first, so a session set to null by
 * destroy or setUrls is not used halfway through a call.
 */
public final class RtcPusherSession implements PushSession {
    public final LiveConfig liveConfig;
    public LyraxPusherSessionImpl pusherSession;
    public PusherCallback videoListener;
    public ResponseHandler captureListener;
    /**
     * Last settings handed to setPusherState; getPusherState falls back to it when no session or
     * session state exists.
     */
    public StreamSettings lastState;
    public IVideoStrategyRunner strategyRunner;
    public PushSettingsHolder pushStreamData;
    public DispatcherHolder3 streamMetaHolder;
    public RoleMode pushMode = RoleMode.None;
    /**
     * Options from applyConfig that arrive while no session exists; setUrls applies them in order
     * to the next session and then clears the list.
     */
    public final List<Validatable> pendingOptions = new ArrayList<Validatable>();
    public final PusherSessionAdapter sessionHandler = new PusherSessionAdapter(this);
    public RTCVideo rtcVideo = null;
    public RTCRoom rtcRoom = null;
    public String roomId = "";
    public String userId = "";
    public String rtcToken = "";
    public String streamId = "";
    public String liveUrl = null;
    /**
     * When true, frames get an extra retain that the release callback undoes; when false, the
     * frame's own release callback is passed through instead.
     */
    public boolean frameRetain = true;
    /**
     * Gates getEngine and destroyRtc: when false no RTCVideo or RTCRoom is ever created or
     * destroyed here.
     */
    public boolean noRoomJoinRoomOnce = false;
    public boolean enableGles30Opt = false;
    public boolean enableGlobalGlContextRecycler = false;
    public boolean skipSetGlVersion = false;
    public int glVersion = 2;
    public int yuvConverterBufferCount = 0;
    public boolean audioLoudnessEnabled = false;

    public RtcPusherSession(LiveConfig liveConfig) {
        this.liveConfig = liveConfig;
    }

    /**
     * Registered with AppMonitor while a session lives and unregistered before that session is
     * disposed, in both setUrls and destroy.
     */
    public final AppMonitor.Callback appMonitorCallback = new AppStateCallback(this);
    /**
     * Caches the last texture transform so setEventListener can skip rebuilding the 4x4 matrix;
     * setPusherState replaces it with one whose caching flag comes from the settings.
     */
    public TransformState3 matrixCache = new TransformState3(false);

    /**
     * Leaves and destroys the room before destroying the engine that created it, then clears both
     * fields so a later getEngine builds fresh ones.
     */
    public void destroyRtc() {
        if (!noRoomJoinRoomOnce) {
            return;
        }
        if (rtcRoom != null) {
            rtcRoom.leaveRoom();
            rtcRoom.destroy();
        }
        if (rtcVideo != null) {
            RTCVideo.destroyRTCVideoV2();
        }
        rtcRoom = null;
        rtcVideo = null;
    }

    /**
     * Records Live as the role reported by getSettings and switches the session scene; without a
     * session neither happens.
     */
    @Override
    public void switchToLive() {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pushMode = RoleMode.Live;
            session.switchScene(LyraxScene.LIVE);
        }
    }

    /**
     * Builds a new session for the given URLs and starts it. Only urls[0] supplies the RTC room,
     * user, token and stream ids, the host and the node IP; all URLs go into the stream option. A
     * missing query parameter leaves its field as "" rather than keeping the previous value.
     */
    @Override
    public void setUrls(String[] urls, boolean outputVideo) {
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("startPush: urls=").append(urls != null ? urls.length : 0).append(", immediate=").append(outputVideo));
        // A null or empty array returns before the EGL environment is touched, so the current
        // session keeps running.
        if (urls == null || urls.length == 0) {
            return;
        }
        // The EGL environment always uses the first GL version from GLThreadManager, even when the
        // session option below falls back to GLES 2.
        int eglContext = GLThreadManager.getGlVersions()[0];
        LyraxEglEnvironment.init(GLThreadManager.getSharedEglContext(), GLESVersion.fromId(eglContext), new EglInitListener());
        Uri uri = UriProtector.parse(urls[0]);
        if (!TextUtils.isEmpty(urls[0])) {
            liveUrl = urls[0];
        }
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "rtcRoomId") != null) {
            roomId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "rtcRoomId");
        } else {
            roomId = "";
        }
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "rtcUserId") != null) {
            userId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "rtcUserId");
        } else {
            userId = "";
        }
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "rtcToken") != null) {
            rtcToken = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "rtcToken");
        } else {
            rtcToken = "";
        }
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "rtcStreamId") != null) {
            streamId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "rtcStreamId");
        } else {
            streamId = "";
        }


        LyraxStreamOption streamOption = new LyraxStreamOption();
        streamOption.liveAuthString = liveConfig.metadataEncoder;
        streamOption.streamOrientation = liveConfig.orientation.getValue();
        streamOption.urls = new ArrayList<String>();
        for (String url : urls) {
            streamOption.urls.add(url);
        }
        // The stream user id comes from the stream callback, not from the rtcUserId query value,
        // which is only used for joining the RTC room.
        streamOption.userId = liveConfig.streamCallback.userId != null ? liveConfig.streamCallback.userId : "";
        streamOption.streamId = streamId;
        streamOption.userRegion = DispatchConstants.USER_REGION;

        if (!TextUtils.isEmpty(liveConfig.liveSdkSetting.mPushBase.getIdcName())) {
            streamOption.idcName = liveConfig.liveSdkSetting.mPushBase.getIdcName();
        }

        // Stays "" when there is no context or telephony service, or when the lookup throws; the
        // exception is only logged.
        String carrierRegion = "";


        try {
            Context context = ViewUtils2.unwrapContext(liveConfig.stateHolder.context);
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) ViewUtils2.getSystemService(context, "phone");
                if (telephonyManager != null) {
                    AtomicBoolean flag = CountryIsoFlag.flag;
                    carrierRegion = TelephonyCountryIso.getCountryIso(telephonyManager);
                }
            }
        } catch (Exception exception) {
            ViewUtils2.logError(exception);
        }
        streamOption.mccMnc = carrierRegion;

        streamOption.listener = sessionHandler;

        // Picks a node IP for the session. Example: with a map key "edge-a" and a URL containing
        // "edge-a", the ip of that key's first NodeInfo is used, normalized first when
        // UrlHostUtils asks for it. The loop stops at the first key found in the URL, even if that
        // node's ip turns out empty. Map iteration order decides which key wins when several
        // match.
        String firstUrl = urls[0];
        if (firstUrl != null && !firstUrl.isEmpty()) {
            JSONObject playStat = new JSONObject();
            try {
                playStat.put("host", UrlHostUtils.getHost(firstUrl));
                playStat.put("stream_session_vv_id", firstUrl);
            } catch (JSONException e) {
            }

            // Use the node ip of the first node list whose key appears in the push url
            if (pushStreamData != null && pushStreamData.pushStreamData != null) {
                PushStreamData psd = pushStreamData.pushStreamData;
                for (Map.Entry<String, List<PushStreamData.NodeInfo>> entry : psd.nodeInfoMap.entrySet()) {
                    String nodeKey = entry.getKey();
                    List<PushStreamData.NodeInfo> nodeInfos = entry.getValue();
                    if (firstUrl.contains(nodeKey) && nodeInfos != null && !nodeInfos.isEmpty()) {
                        String ip = ((PushStreamData.NodeInfo) ListProtector.get(nodeInfos, 0)).ip;
                        if (ip != null && !ip.isEmpty() && UrlHostUtils.shouldNormalizeIp(ip)) {
                            ip = UrlHostUtils.normalizeIp(ip);
                        }
                        if (ip != null && !ip.isEmpty()) {
                            streamOption.ip = ip;
                        }
                        break;
                    }
                }
            }
        }

        // All engine options are filled into this object before the session is created; changing
        // them later needs a new session through setUrls.
        LyraxPusherSessionOption sessionOption = new LyraxPusherSessionOption();
        final LiveConfig localConfig = liveConfig;
        if (localConfig != null) {

            sessionOption.streamOption = streamOption;

            sessionOption.engineOption.scene = LyraxScene.LIVE;
            sessionOption.engineOption.inAnchorNet = true;
            if (localConfig.localLogEnabled) {
                sessionOption.engineOption.enableLocalLogCallback = true;
            }
            sessionOption.engineOption.businessOption.appId = localConfig.stateHolder.appInfo.appId;
            sessionOption.engineOption.businessOption.liveRoomId = this.roomId;
            // Set businessOption.liveType based on the push mode
            int pushMode = localConfig.getPushMode();
            boolean soft = localConfig.forceSoftEncode;
            // Push mode 3 or forced software encoding selects GAME; every other mode is VIDEO.
            // getStats applies the same test when it writes rtc.live_type.
            if ((pushMode == 3) || soft) {
                sessionOption.engineOption.businessOption.liveType = LyraxLiveType.GAME;
            } else {
                sessionOption.engineOption.businessOption.liveType = LyraxLiveType.VIDEO;
            }

            // Everything up to the app name, AB settings included, sits in one try. If the pusher
            // type string or the nested common extra info is not valid JSON, the remaining
            // assignments in the block are skipped and those options keep their defaults.
            JSONObject commonExtraInfo = new JSONObject();
            try {


                if (!TextUtils.isEmpty(localConfig.getPusherType())) {
                    commonExtraInfo = new JSONObject(localConfig.getPusherType());
                }


                // The access host list is cleared before the two fixed hosts are added, so only
                // those two are used.
                sessionOption.engineOption.networkOption.accessHosts.clear();
                sessionOption.engineOption.networkOption.accessHosts.add
                        ("https://rtcpc-access-sg.service.example/");
                sessionOption.engineOption.networkOption.accessHosts.add
                        ("https://rtc-access-sg.service.example/");

                // Use the room id as the access group id
                sessionOption.engineOption.networkOption.accessGroupId = this.roomId;

                sessionOption.engineOption.networkOption.liveRole = "host";

                sessionOption.engineOption.logSdkWebsocketUrl = "wss://rtc-logger-va.service.example/report";

                // The ab label and app channel/version default to "" only when the key is absent;
                // a missing rtc.common_extra_info leaves channel and version at their option
                // defaults.
                if (commonExtraInfo.has("rtc.ab_label")) {
                    sessionOption.engineOption.businessOption.abLabel = JSONObjectProtectorUtils.getString(commonExtraInfo, "rtc.ab_label");
                } else {
                    sessionOption.engineOption.businessOption.abLabel = "";
                }

                if (commonExtraInfo.has("rtc.common_extra_info")) {
                    JSONObject commonExtraJson = new JSONObject(JSONObjectProtectorUtils.getString(commonExtraInfo, "rtc.common_extra_info"));

                    if (commonExtraJson.has("app_channel")) {
                        sessionOption.engineOption.appOption.appChannel = JSONObjectProtectorUtils.getString(commonExtraJson, "app_channel");
                    } else {
                        sessionOption.engineOption.appOption.appChannel = "";
                    }

                    if (commonExtraJson.has("app_version")) {
                        sessionOption.engineOption.appOption.appVersion = JSONObjectProtectorUtils.getString(commonExtraJson, "app_version");
                    } else {
                        sessionOption.engineOption.appOption.appVersion = "";
                    }
                }
                sessionOption.engineOption.appOption.appName = liveConfig.streamCallback.appName;

                if (liveConfig.liveSdkSetting != null && liveConfig.liveSdkSetting.ttlhABSettingsConfigs != null) {
                    sessionOption.engineOption.enableAugur = liveConfig.liveSdkSetting.ttlhABSettingsConfigs.isAugurEnabled();
                    sessionOption.engineOption.enableRemoveSceneNone = liveConfig.liveSdkSetting.ttlhABSettingsConfigs.isRemoveSceneNoneEnabled();
                    sessionOption.engineOption.videoStrategyActiveScene = liveConfig.liveSdkSetting.ttlhABSettingsConfigs.getVideoStrategyActiveScene();
                }
            } catch (JSONException e) {
            }

            sessionOption.engineOption.androidOption.context = liveConfig.stateHolder.context;
            // GLES 2 is used unless setPusherState enabled the GLES 3 option; then the first
            // version reported by GLThreadManager is used.
            GLESVersion gl_version = GLESVersion.GLES_VERSION_2;
            if (enableGles30Opt) {
                int LyraxEglEnvironment_init_result = GLThreadManager.getGlVersions()[0];
                gl_version = GLESVersion.fromId(LyraxEglEnvironment_init_result);
            }
            sessionOption.engineOption.androidOption.glesVersion = gl_version;
            sessionOption.engineOption.androidOption.eglContext = GLThreadManager.getSharedEglContext();


            sessionOption.engineOption.liveSettings = liveConfig.paramsJson;
        }
        // The old session is cleared from the field and its monitor callback removed before
        // dispose, so no forwarding call reaches a session being torn down.
        LyraxPusherSessionImpl previousSession = pusherSession;
        if (previousSession != null) {
            pusherSession = null;
            AppMonitor.get(liveConfig.stateHolder.context).unRegister(appMonitorCallback);
            previousSession.dispose();
        }
        // After creation the listener and monitor are attached, queued options replayed, then the
        // strategy runner and loudness flag re-sent, because all of these were only stored while
        // no session existed.
        pusherSession = LyraxPusherSessionImpl.create(sessionOption, null);
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            session.setListener(sessionHandler);
            AppMonitor.get(liveConfig.stateHolder.context).register(liveConfig.stateHolder.context, appMonitorCallback);
            for (Validatable item : pendingOptions) {
                applyOption(item);
            }
            pendingOptions.clear();
            if (strategyRunner != null) {
                setVideoStrategy(strategyRunner);
            }
        }
        // If creation returned null the method stops without pushing; pendingOptions keeps its
        // queue for the next attempt.
        if (pusherSession == null) return;
        enableCalculateAudioLoudness(audioLoudnessEnabled);
        pusherSession.startPush(outputVideo);
    }

    /**
     * Sends one option to the live session and returns 0, or -1 when there is no session or the
     * option cannot change while pushing. Output size, bitrate and frame rate are rejected once
     * isRunning is true; metadata and SEI shift are applied at any time. An AlwaysValid option
     * does nothing, and a type not listed here also returns 0.
     */
    public int applyOption(Validatable item) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session == null) {
            return -1;
        }
        if (item instanceof ValidatedKeyValue) {
            session.addUserMetadata(((ValidatedKeyValue) item).key, ((ValidatedKeyValue) item).value);
        } else if (item instanceof SeiShiftEvent) {
            AVLog.w("VeLivePusherNative", "SeiCurrentShiftMs not yet supported in Lyrax backend");
            pusherSession.setSeiCurrentShiftDiffTime(((SeiShiftEvent) item).diffTime);
        } else if (item instanceof Dimensions5) {
            if (session.isRunning()) {
                AVLog.w("VeLivePusherNative", "Cannot set output image size when pushing");
                return -1;
            }
            pusherSession.setEncodeOutputSize(((Dimensions5) item).width, ((Dimensions5) item).height);
        } else if (item instanceof AlwaysValid) {

        } else if (item instanceof BitrateParam) {
            if (session.isRunning()) {
                AVLog.w("VeLivePusherNative", "Cannot set video bitrate when pushing");
                return -1;
            }
            // Values are divided by 1000 with integer division: a target of 2,500,000 and a max of
            // 3,000,000 become 2500 and 3000, and 999 becomes 0.
            int minimum = ((BitrateParam) item).targetBitrate / 1000;
            int maximum = ((BitrateParam) item).maxBitrate / 1000;
            pusherSession.setVideoBitrate(minimum, maximum);
        } else if (item instanceof VideoFrameRate) {
            if (session.isRunning()) {
                AVLog.w("VeLivePusherNative", "Cannot set video frame rate when pushing");
                return -1;
            }
            pusherSession.setVideoFrameRate(((VideoFrameRate) item).fps);
        }
        return 0;
    }

    /**
     * Returns muting settings only when PushBase.asr_words_muting.enable is true. Missing objects,
     * a false or missing enable flag, a null parsed config or any exception in parsing or Gson
     * conversion all give null.
     */
    @Override
    public ASRWordMuting getWordMuting() {
        ASRWordMuting asrWordMuting = null;
        if (liveConfig == null) {

        } else {
            try {
                JSONObject root = liveConfig.getParsedParams();
                if (root != null) {
                    JSONObject mPushBaseJson = root.optJSONObject("PushBase");
                    if (mPushBaseJson != null) {
                        JSONObject asrWordsMutingJson = mPushBaseJson.optJSONObject("asr_words_muting");
                        if (asrWordsMutingJson != null) {
                            boolean asrEnable = asrWordsMutingJson.optBoolean("enable", false);
                            // 只在 enable 为 true 的时候，返回非空，否则认为不需要屏蔽
                            if (asrEnable) {
                                // The JSON object is turned back into a string and parsed by Gson
                                // into the ASRWordMuting fields.
                                Gson gson = new Gson();
                                asrWordMuting = gson.fromJson(ViewUtils2.toJsonString(asrWordsMutingJson), ASRWordMuting.class);
                                return asrWordMuting;
                            } else {
                                return null;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return asrWordMuting;
    }

    /**
     * Returns the session's rtcTaskId, or "" when there is no session, no state or no id.
     */
    @Override
    public String getSessionId() {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            LyraxPusherState state = pusherSession.getPusherState();
            if (state != null) {
                String string = state.rtcTaskId;
                if (string != null) {
                    return string;
                }
            }
        }
        return "";
    }

    /**
     * Returns 0 only when resetVideoPerformanceConfig on the current session reports SUCCESS; no
     * session or any other code gives -1.
     */
    @Override
    public int getResultCode() {
        LyraxPusherSessionImpl session = pusherSession;
        return session != null && session.resetVideoPerformanceConfig(null) == LyraxErrorCode.SUCCESS ? 0 : -1;
    }

    /**
     * Clears the field first, then stops the push only if PushBase forces a stop on destroy and
     * the session is running; otherwise dispose is called on a session that may still be pushing.
     * The monitor callback is removed before dispose.
     */
    @Override
    public void destroy(boolean pusherStatusSeq) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pusherSession = null;
            if (liveConfig != null) {
                LiveSdkSetting pusherInfo = liveConfig.liveSdkSetting;
                if (pusherInfo != null) {
                    PushBase commonInfo = pusherInfo.mPushBase;
                    if (commonInfo != null && commonInfo.getForceStopPushWhenPusherDestroy() && session.isRunning()) {
                        session.stopPush(pusherStatusSeq);
                    }
                }
            }
            AppMonitor.get(liveConfig.stateHolder.context).unRegister(appMonitorCallback);
            session.dispose();
        }

        destroyRtc();

        // Releases the GL thread manager unless the global recycler is on, matching the init that
        // setPusherState skips in the same case.
        if (!enableGlobalGlContextRecycler) GLThreadManager.release();
    }

    @Override
    public void setExtras(TEBundle bundle) {
    }


    /**
     * Re-runs setUrls with the last non-empty first URL and immediate output, which disposes the
     * current session and creates a new one. Nothing happens when no session exists yet.
     */
    @Override
    public void startCapture() {
        if (pusherSession != null && liveUrl != null) {
            setPushUrl(liveUrl, true);
        }
    }

    @Override
    public RoleMode getSettings() {
        return pushMode;
    }


    /**
     * Maps session versions 1 to 4 to the matching enum; any other version, or no session, is
     * reported as V3.
     */
    @Override
    public SessionType3 getMediaInfo() {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            switch (pusherSession.getSessionVersion()) {
                case 1:
                    return SessionType3.LiveStreamSession_V1;
                case 2:
                    return SessionType3.LiveStreamSession_V2;
                case 3:
                    return SessionType3.LiveStreamSession_V3;
                case 4:
                    return SessionType3.LiveStreamSession_V4;
                default:
                    return SessionType3.LiveStreamSession_V3;
            }
        } else {
            return SessionType3.LiveStreamSession_V3;
        }
    }

    /**
     * Hands a Lyrax frame to the session. Pooled frames, raw memory frames and frames that already
     * have a release callback are passed straight through. Any other frame, a GL texture with no
     * release callback, is wrapped in a copy whose callback releases the original. The method then
     * blocks until that callback runs or 1000 ms pass, so the caller does not reuse the texture
     * while the session still reads it. A null frame is ignored.
     */
    public void pushFrame(LyraxVideoFrame lyraxVideoFrame) {

        if (lyraxVideoFrame == null) {
            return;
        }

        if (lyraxVideoFrame instanceof LyraxVideoPooledFrame) {
            LyraxPusherSessionImpl session = pusherSession;
            if (session != null) {
                session.pushVideoFrame(lyraxVideoFrame);
            }
            return;
        }

        if (lyraxVideoFrame.getFrameType() == LyraxVideoFrameType.RAW_MEMORY || lyraxVideoFrame.hasReleaseCallback()) {
            LyraxPusherSessionImpl session = pusherSession;
            if (session != null) {
                session.pushVideoFrame(lyraxVideoFrame);
            }
            return;
        }


        // 声明一个同步辅助工具
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // 引用计数+1
        lyraxVideoFrame.retain();
        // 构建仅在当前Push调用期间有效的ReleaseCallback
        LyraxVideoGLTextureFrameBuilder lyraxVideoTextureFrameBuilder = new LyraxVideoGLTextureFrameBuilder(lyraxVideoFrame.getPixelFormat());
        // The wrapper copies every field of the source frame except the release callback, which is
        // replaced below.
        lyraxVideoTextureFrameBuilder.setTextureID(lyraxVideoFrame.getTextureID());
        lyraxVideoTextureFrameBuilder.setTextureMatrix(lyraxVideoFrame.getTextureMatrix());
        lyraxVideoTextureFrameBuilder.setEGLContext(lyraxVideoFrame.getEGLContext());
        lyraxVideoTextureFrameBuilder.setColorSpace(lyraxVideoFrame.getColorSpace());
        lyraxVideoTextureFrameBuilder.setWidth(lyraxVideoFrame.getWidth());
        lyraxVideoTextureFrameBuilder.setHeight(lyraxVideoFrame.getHeight());
        lyraxVideoTextureFrameBuilder.setRotation(lyraxVideoFrame.getRotation());
        lyraxVideoTextureFrameBuilder.setExtraDataInfo(lyraxVideoFrame.getExtraDataInfo());
        lyraxVideoTextureFrameBuilder.setExtraDataArray(lyraxVideoFrame.getExtraDataArray());
        lyraxVideoTextureFrameBuilder.setSupplementaryInfo(lyraxVideoFrame.getSupplementaryInfo());
        lyraxVideoTextureFrameBuilder.setTimeStampUs(lyraxVideoFrame.getTimeStampUs());

        lyraxVideoTextureFrameBuilder.setReleaseCallback(() -> {
            // Lyrax释放目前持有引用
            lyraxVideoFrame.release();
            countDownLatch.countDown();
        });
        // The built wrapper starts with one reference, which this method drops after pushing; the
        // release callback can only run once the session has dropped its references too.
        LyraxVideoFrame lyraxVideoFrame1 = lyraxVideoTextureFrameBuilder.build();
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            session.pushVideoFrame(lyraxVideoFrame1);
        }

        // release后进行同步等待，最多等待 1000ms
        lyraxVideoFrame1.release();
        // Waits for the callback at most 1000 ms in total. An interrupt recomputes the time left:
        // interrupted at 300 ms, the wait resumes with 700 ms. After the wait ends, the thread's
        // interrupt flag is set again if an interrupt was swallowed, and also when time had run
        // out at the moment of an interrupt.
        long startTime = SystemClock.elapsedRealtime();
        boolean interrupted = false;
        long remainTime = 1000;
        while (true) {
            try {
                countDownLatch.await(remainTime, TimeUnit.MILLISECONDS);
                // A timeout also returns here without an error; the frame is then left with
                // whatever references the session still holds.
                if (!interrupted) {
                    return;
                }
            } catch (InterruptedException e) {
                remainTime = 1000 - (SystemClock.elapsedRealtime() - startTime);
                if (remainTime > 0) {
                    interrupted = true;
                    continue;
                }
            }
            // Restore the interrupt status once waiting is done
            ViewUtils2.currentThread().interrupt();
            return;
        }
    }

    /**
     * Converts an app frame into a Lyrax frame and sends it through pushFrame. Texture frames need
     * the shared EGL context and are dropped without one. ByteBuffer and ByteArray frames are read
     * as I420 planes. Other data types are ignored. Either path builds a frame holding one
     * reference, which is released right after pushFrame returns.
     */
    @Override
    public void setEventListener(VideoFrame2 videoFrame) {
        if (pusherSession == null) {
            return;
        }
        if (videoFrame.dataType == FrameDataType.Texture && GLThreadManager.getSharedEglContext() == null) {
            return;
        }
        if (videoFrame.dataType == FrameDataType.Texture) {
            // OES textures keep their type; every other texture format is sent as TEXTURE_2D.
            LyraxVideoPixelFormat format = LyraxVideoPixelFormat.TEXTURE_2D;
            if (videoFrame.pixelFormat == PixelFormat2.TextureOes) {
                format = LyraxVideoPixelFormat.TEXTURE_OES;
            }
            LyraxVideoGLTextureFrameBuilder textureFrameBuilder = new LyraxVideoGLTextureFrameBuilder(format);
            // Rotation is set to 0 because the frame's rotation is folded into the texture matrix
            // below.
            textureFrameBuilder.setRotation(LyraxVideoRotation.VIDEO_ROTATION_0);
            // The matrix is rebuilt on every frame when the cache's flipped flag is false. When it
            // is true, the matrix is rebuilt only when the data type, rotation or texture matrix
            // differs from the cached values, compared with Matrix.equals.
            if (!matrixCache.flipped || matrixCache.frameDataType != videoFrame.dataType || matrixCache.rotation != videoFrame.rotation || !matrixCache.transformMatrix.equals(videoFrame.textureMatrix)) {
                matrixCache.frameDataType = videoFrame.dataType;
                matrixCache.rotation = videoFrame.rotation;
                matrixCache.transformMatrix = new Matrix();
                if (matrixCache.frameDataType == FrameDataType.Texture) {
                    matrixCache.transformMatrix = videoFrame.textureMatrix;
                }
                // Works on a copy, so the cached transform and the frame's matrix are not changed
                // by the rotation steps.
                Matrix finalTransform = new Matrix(matrixCache.transformMatrix);
                // Rotates about the texture centre: move the origin to (0.5, 0.5), rotate, then
                // move it back. Example: a 90 degree frame turns the corner (0,0) into (1,0)
                // before the frame's own matrix is applied.
                if (matrixCache.rotation != Rotation.Rotation0) {
                    finalTransform.preTranslate(0.5f, 0.5f);
                    float degree = 0.0f;
                    Rotation rotation = matrixCache.rotation;
                    switch (rotation) {
                        case Rotation90:
                            degree = 90.0f;
                            break;
                        case Rotation180:
                            degree = 180.0f;
                            break;
                        case Rotation270:
                            degree = 270.0f;
                            break;
                        case Rotation0:
                        default:
                            degree = 0.0f;
                            break;
                    }
                    finalTransform.preRotate(degree);
                    finalTransform.preScale(1.0f, 1.0f);
                    finalTransform.preTranslate(-0.5f, -0.5f);
                }
                // Android's getValues fills the 3x3 in row order: scale X, skew X, trans X, skew
                // Y, scale Y, trans Y, then the perspective row.
                finalTransform.getValues(matrixCache.matrix3x3);
                float[] matrix4x4 = matrixCache.matrix4x4;
                float[] matrix3x3 = matrixCache.matrix3x3;
                // Copies the 3x3 into a column-major 4x4 as OpenGL expects, keeping z untouched.
                // Translation goes to slots 12 and 13, the perspective row to 3, 7 and 15, and
                // slots 2, 6, 8 to 11 and 14 keep the values set in TransformState3.
                matrix4x4[0] = matrix3x3[0];
                matrix4x4[1] = matrix3x3[3];
                matrix4x4[3] = matrix3x3[6];
                matrix4x4[4] = matrix3x3[1];
                matrix4x4[5] = matrix3x3[4];
                matrix4x4[7] = matrix3x3[7];
                matrix4x4[12] = matrix3x3[2];
                matrix4x4[13] = matrix3x3[5];
                matrix4x4[15] = matrix3x3[8];
            }
            textureFrameBuilder.setTextureMatrix(matrixCache.matrix4x4);
            textureFrameBuilder.setTextureID(videoFrame.textureId);
            textureFrameBuilder.setEGLContext(GLThreadManager.getSharedEglContext());
            textureFrameBuilder.setWidth(videoFrame.width);
            textureFrameBuilder.setHeight(videoFrame.height);
            textureFrameBuilder.setTimeStampUs(videoFrame.timestampUs);
            textureFrameBuilder.setGLSync(videoFrame.srcDuration);
            textureFrameBuilder.setOriginalCaptureTimestampMs(videoFrame.srcDataSize);
            textureFrameBuilder.setOriginalEffectTimestampMs(videoFrame.srcTimestamp);
            // With frameRetain the frame is retained here and released by the Lyrax callback, so
            // it stays valid for as long as the session holds the Lyrax frame.
            if (frameRetain) {
                videoFrame.retain();
                textureFrameBuilder.setReleaseCallback(() -> videoFrame.release());
            } else {
                textureFrameBuilder.setReleaseCallback(videoFrame.releaseCallback);
            }
            LyraxVideoFrame lyraxVideoFrame = textureFrameBuilder.build();
            pushFrame(lyraxVideoFrame);
            lyraxVideoFrame.release();
        } else if (videoFrame.dataType == FrameDataType.ByteBuffer || videoFrame.dataType == FrameDataType.ByteArray) {
            // The data type alone decides this path, so the frame is cast to RawVideoBuffer and
            // any other subclass here would throw ClassCastException.
            LyraxVideoCPUBufferFrameBuilder cpuFrameBuilder = new LyraxVideoCPUBufferFrameBuilder(LyraxVideoPixelFormat.I420);
            RawVideoBuffer rawVideoBuffer = (RawVideoBuffer) videoFrame;
            int videoRotation = rawVideoBuffer.rotation.getDegree();
            cpuFrameBuilder.setRotation(LyraxVideoRotation.fromId(videoRotation));
            cpuFrameBuilder.setPlaneData(0, rawVideoBuffer.getChromaVBuffer());
            // Strides assume tightly packed I420: the first plane uses the width and the others
            // half of it, so width 1280 gives 1280, 640 and 640; odd widths round down.
            cpuFrameBuilder.setPlaneStride(0, rawVideoBuffer.width);
            cpuFrameBuilder.setPlaneData(1, rawVideoBuffer.getLumaBuffer());
            cpuFrameBuilder.setPlaneStride(1, rawVideoBuffer.width / 2);
            cpuFrameBuilder.setPlaneData(2, rawVideoBuffer.getChromaUBuffer());
            cpuFrameBuilder.setPlaneStride(2, rawVideoBuffer.width / 2);
            cpuFrameBuilder.setWidth(videoFrame.width);
            cpuFrameBuilder.setHeight(videoFrame.height);
            cpuFrameBuilder.setTimeStampUs(videoFrame.timestampUs);
            cpuFrameBuilder.setOriginalCaptureTimestampMs(videoFrame.srcDataSize);
            cpuFrameBuilder.setOriginalEffectTimestampMs(videoFrame.srcTimestamp);
            if (frameRetain) {
                videoFrame.retain();
                cpuFrameBuilder.setReleaseCallback(() -> videoFrame.release());
            } else {
                cpuFrameBuilder.setReleaseCallback(videoFrame.releaseCallback);
            }
            LyraxVideoFrame lyraxVideoFrame = cpuFrameBuilder.build();
            pushFrame(lyraxVideoFrame);
            lyraxVideoFrame.release();
        }
    }



    @Override
    public void setVideoListener(PusherCallback callback) {
            this.videoListener = callback;
    }

    /**
     * Adds user metadata to the current session and logs it; type is not used, and without a
     * session the call is dropped.
     */
    @Override
    public void sendStatus(String key, String value, int type) {
        if (pusherSession != null) {
            AVLog.i("VeLivePusherNative", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("addUserMetaData: key=").append(key).append(", value=").append(value)));
            pusherSession.addUserMetadata(key, value);
        }
    }

    @Override
    public void onAudioFrame(AudioFrame2 primary) {

    }

    @Override
    public void setCaptureListener(ResponseHandler responseHandler) {

        this.captureListener = responseHandler;
    }


    /**
     * Returns null unless the room option is on. Otherwise it creates the RTC engine once and
     * reuses it. The engine gets getStats as extra parameters and a room with the id, user and
     * token parsed in setUrls, so it should run after setUrls. The room is joined as a live
     * broadcast.
     */
    @Override
    public Object getEngine() {
        if (!noRoomJoinRoomOnce) {
            return null;
        }
        if (rtcVideo != null) {
            return rtcVideo;
        }
        int gl_version = GLThreadManager.getGlVersions()[0];
        final Context context = liveConfig.stateHolder.context;
        final String appId = liveConfig.stateHolder.appInfo.appId;
        final GLESVersion glVersion = GLESVersion.fromId(gl_version);

        rtcVideo = RTCVideo.createRTCVideoV2(context, appId, null, GLThreadManager.getSharedEglContext(), glVersion, getStats());
        // The room is only created while the field is empty; destroyRtc clears both fields, so the
        // engine and room are always rebuilt together.
        if (rtcRoom == null) {
            rtcRoom = rtcVideo.createRTCRoom(roomId);
            if (rtcRoom != null) {
                RTCRoomConfig config = new RTCRoomConfig(ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING, false, true, true);
                UserInfo userInfo = new UserInfo(userId, "");
                rtcRoom.joinRoom(rtcToken, userInfo, config);
            }
        }
        return this.rtcVideo;
    }

    /**
     * Builds settings from the live session's push session and room ids, empty when null, with
     * fixed values for every other field. Without a session or session state it returns the last
     * settings from setPusherState.
     */
    @Override
    public StreamSettings getPusherState() {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            LyraxPusherState state = pusherSession.getPusherState();
            if (state == null) {
                return lastState;
            } else {
                return new StreamSettings(
                        state.pushSessionId != null ? state.pushSessionId : "",
                        state.rtcRoomId != null ? state.rtcRoomId : "",
                        0L,
                        0L,
                        0L,
                        0,
                        true,
                        0L,
                        -1,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false
                );
            }
        } else {
            return lastState;
        }
    }

    /**
     * Stored even without a session so setUrls can attach it to the next one.
     */
    @Override
    public void setVideoStrategy(IVideoStrategyRunner strategyRunner) {
        this.strategyRunner = strategyRunner;
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pusherSession.setVideoStrategyRunner(strategyRunner);
        }
    }

    @Override
    public List<LyraxVideoBitrateGearTableItem> getVideoBitrateGearTable() {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            return pusherSession.getVideoBitrateGearTable();
        }
        return null;
    }

    @Override
    public LyraxVideoEncoderProfile.VideoDegradeLevels getDegradeLevels() {
        LyraxPusherSessionImpl session = pusherSession;
        return session != null ? pusherSession.getDegradeLevels() : null;
    }

    /**
     * Switches the session to the LINKMIC scene and records LinkMic for getSettings; the country
     * argument is not used.
     */
    @Override
    public void setRegion(String country) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pushMode = RoleMode.LinkMic;
            pusherSession.switchScene(LyraxScene.LINKMIC);
        }
    }

    @Override
    public void setPushEnabled(boolean enable) {

    }

    /**
     * Wraps the single URL in a one-element array, so a null or empty URL reaches setUrls as a
     * non-empty array.
     */
    @Override
    public void setPushUrl(String url, boolean outputVideo) {
        setUrls(
                new String[]{
                        url
                },
                outputVideo
        );
    }

    /**
     * Returns -100 for an invalid item and -99 for a type applyOption does not handle. A known
     * item goes to applyOption when a session exists, which can return -1 while pushing. Otherwise
     * it is queued and 0 is returned. A queued item that fails later during replay is only
     * dropped.
     */
    @Override
    public int applyConfig(Validatable item) {
        if (!item.isValid()) {
            return -100;
        }
        if (item instanceof ValidatedKeyValue || item instanceof SeiShiftEvent || item instanceof Dimensions5 || item instanceof AlwaysValid || item instanceof BitrateParam || item instanceof VideoFrameRate) {
            if (pusherSession != null) {
                return applyOption(item);
            } else {
                pendingOptions.add(item);
                return 0;
            }
        }
        return -99;
    }

    /**
     * Sends a key/value as SEI at most once per interval per key. When allowed, the key is blocked
     * until now plus intervalMs: at 10,000 ms with a 2,000 ms interval it is stored as 12,000. The
     * value is then sent once, on key frames only, with covering allowed and flag 0. A blocked
     * call returns 0 without sending.
     */
    @Override
    public int setOption(String key, Object value) {
        RateLimiter3 config = ConfigHolder116.config;
        if (config.isAllowed(key)) {
            AVLog.i("VeLivePusherNative", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("sendSeiMessageKFrameOpt -->").append(key).append(";").append(value)));
            long currentTime = System.currentTimeMillis();
            long nextAllowedTime = currentTime + config.intervalMs;
            config.blockedUntil.put(key, Long.valueOf(nextAllowedTime));
            return invokeCommand(key, value, 1, true, true, 0);
        }
        return 0;
    }

    @Override
    public void setStatsListener(PushConfig config) {

    }

    @Override
    public void insertStandardLevel(int i, int i2, int i3, int i4) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pusherSession.insertStandardLevel(i, i2, i3, i4);
        }
    }

    /**
     * Returns 0 only when setVideoPerformanceConfig with these three values reports SUCCESS;
     * otherwise, or without a session, -1.
     */
    @Override
    public int computeBitrate(int i, int i2, int i3) {
        LyraxPusherSessionImpl session = pusherSession;
        return (session != null && session.setVideoPerformanceConfig(i, i2, i3, null) == LyraxErrorCode.SUCCESS) ? 0 : -1;
    }

    @Override
    public void bindToRoom(String roomId) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            session.bindToRoom(roomId);
        }
    }

    @Override
    public void unbindFromRoom(String roomId) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            session.unbindFromRoom(roomId);
        }
    }

    /**
     * Validates and sends one SEI entry. It returns -1 without a session, for a ByteBuffer that is
     * not direct or is partly consumed, or when sendSEI fails. It returns -2 for an empty key with
     * a non-buffer value, -3 for an unsupported type, and -4 for a null value unless PushBase
     * forces null values.
     */
    @Override
    public int invokeCommand(String key, Object value, int repeatCount, boolean immediate, boolean isAudio, int flags) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session == null) {
            return -1;
        }

        if (value instanceof ByteBuffer) {
            ByteBuffer buffer = (ByteBuffer) value;
            // remaining equals capacity only when position is 0 and limit equals capacity, so the
            // whole buffer is unread.
            if (!buffer.isDirect() || buffer.remaining() != buffer.capacity()) {
                AVLog.ioe("VeLivePusherNative", "A DirectByteBuffer is needed and its remaining size should equals to its capacity.");
                return -1;
            }
        } else {
            if (TextUtils.isEmpty(key)) {
                AVLog.logToIODeviceCheckRedundancy(6, "VeLivePusherNative", "When value is not a ByteBuffer, a valid key should be specified.", null, "LibRTMPTransport.java::addSeiField", 10000);
                return -2;
            }

            if (value != null) {
                if (!(value instanceof Boolean) && !(value instanceof Integer) && !(value instanceof Long) && !(value instanceof Float) && !(value instanceof Double) && !(value instanceof String) && !(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                    AVLog.ioe("VeLivePusherNative", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("Unsupported value type: ").append(value.getClass().getName())));
                    return -3;
                }
            } else {
                AVLog.ioe("VeLivePusherNative", "value is null");
                if (liveConfig != null && !liveConfig.liveSdkSetting.mPushBase.getForceSendNullValueSei()) {
                    // 返回-4，取消空value情况下sei的发送
                    return -4;
                }
            }
        }

        // Every value is sent as its String.valueOf text. A null value that gets through becomes
        // the text "null", and the ByteBuffer check above leaves a buffer to be sent as its
        // toString text.
        LyraxPusherSEIParam pusherSEIParam = new LyraxPusherSEIParam(key, String.valueOf(value));
        // immediate sets key-frame-only and isAudio sets allows-covered, as the SEI parameter
        // names define them.
        pusherSEIParam.setRepeatTimes(repeatCount);
        pusherSEIParam.setKeyFrameOnly(immediate);
        pusherSEIParam.setAllowsCovered(isAudio);
        pusherSEIParam.setSeiFlag(flags);

        return pusherSession.sendSEI(pusherSEIParam) == LyraxErrorCode.SUCCESS ? 0 : -1;
    }

    /**
     * Builds the extra parameter JSON for the RTC engine. Any exception, including a null
     * streamMetaHolder before setPusherState or bad pusher type JSON, ends the try early and
     * returns only the entries put so far.
     */
    @Override
    public JSONObject getStats() {
        JSONObject extraParams = new JSONObject();
        try {
            UrlDispatcher dispatcher = streamMetaHolder.dispatcher;
            String configHost = dispatcher.dispatchUrl("https://rtc-sg.service.example/");
            String accessHostPc = dispatcher.dispatchUrl("https://rtcpc-access-sg.service.example/");
            String accessHost = dispatcher.dispatchUrl("https://rtc-access-sg.service.example/");
            String logSdkWebsocketUrl = dispatcher.dispatchUrl("wss://rtc-logger-va.service.example/report");
            // The dispatched log URL gets a websocket scheme from wss and then "report" appended
            // directly to it.
            logSdkWebsocketUrl = wss(logSdkWebsocketUrl);
            logSdkWebsocketUrl = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(logSdkWebsocketUrl).append("report"));

            JSONArray configHosts = new JSONArray();
            configHosts.put(configHost);
            extraParams.put("config_hosts", configHosts);

            JSONArray accessHosts = new JSONArray();
            accessHosts.put(accessHostPc);
            accessHosts.put(accessHost);
            extraParams.put("access_hosts", accessHosts);

            extraParams.put("rtc.log_sdk_websocket_url", logSdkWebsocketUrl);
            extraParams.put("rtc.enable_augur", liveConfig.liveSdkSetting.ttlhABSettingsConfigs.isAugurEnabled());
            extraParams.put("rtc.enable_remove_scene_none", liveConfig.liveSdkSetting.ttlhABSettingsConfigs.isRemoveSceneNoneEnabled());
            extraParams.put("rtc.video_strategy_active_scene", liveConfig.liveSdkSetting.ttlhABSettingsConfigs.getVideoStrategyActiveScene());
            extraParams.put("rtc.enable_pre_get_config", AugurConfigManager.preGetConfigEnabled);
            extraParams.put("rtc.user_region", dispatcher.getUserRegion());
            extraParams.put("rtc.access_group_id", liveConfig.accessGroupId);
            extraParams.put("rtc.live_role", liveConfig.stateHolder.isHost ? "host" : "guest");
            extraParams.put("rtc.env", 0);

            // Entries from the pusher type JSON are merged after the fixed keys, and rtc.live_type
            // is put after the merge, so put replaces any live_type the merge added.
            if (!TextUtils.isEmpty(liveConfig.getPusherType())) {
                JSONObject commonExtraInfo = new JSONObject(liveConfig.getPusherType());
                StatusJsonUtils.merge(extraParams, commonExtraInfo);
            }


            int pushMode = liveConfig.getPushMode();
            boolean soft = liveConfig.forceSoftEncode;
            // Same rule as setUrls: push mode 3 or forced software encoding gives 1, otherwise 0.
            int lyraxliveType = ((pushMode == 3) || soft) ? 1 : 0;
            extraParams.put("rtc.live_type", lyraxliveType);

        } catch (Exception e) {
        }
        return extraParams;
    }

    /**
     * Turns an http or https URL into a websocket URL by string replacement; an empty or null
     * input is returned as given.
     */
    private String wss(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return urlStr;
        }

        String wssUrl;
        // 检查URL是否包含 "http://"
        if (urlStr.contains("http://")) {
            wssUrl = urlStr.replace("http", "wss");
        } else if (urlStr.contains("https://")) {
            wssUrl = urlStr.replace("https", "wss");
        } else {
            // 其他情况保持原样
            wssUrl = urlStr;
        }

        return wssUrl;
    }

    @Override
    public void updateExternalStats(LyraxPreProcessVideoNodeStats beautifyTask) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pusherSession.updateExternalStats(beautifyTask);
        }
    }

    /**
     * The flag is remembered even without a session so setUrls can apply it to the next session;
     * the return is 0 only on SUCCESS from a live session.
     */
    @Override
    public int enableCalculateAudioLoudness(boolean enable) {
        this.audioLoudnessEnabled = enable;
        LyraxPusherSessionImpl session = pusherSession;
        return (session != null && session.enableCalculateAudioLoudness(enable) == LyraxErrorCode.SUCCESS) ? 0 : -1;
    }

    @Override
    public boolean isPushing() {
        return true;
    }

    /**
     * Must run before setUrls and getEngine: it sets the flags they read, the static GL settings,
     * and the dispatcher used by getStats. Running it again replaces all of these, including the
     * matrix cache.
     */
    @Override
    public void setPusherState(StreamSettings pushStreamData, boolean pusherStatusSeq) {
        this.lastState = pushStreamData;
        // The settings holder parses the config's params and extra info; its liveSdkSetting feeds
        // every field below.
        this.pushStreamData = new PushSettingsHolder(ViewUtils2.unwrapContext(liveConfig.stateHolder.context),
                new NamedFlag(this.liveConfig.liveType, DebugFlags22.enabled), this.liveConfig.paramsJson, this.liveConfig.extraInfo);
        com.ss.pusher.core.params.LiveSdkSetting setting = this.pushStreamData.liveSdkSetting;
        this.frameRetain = setting.switchParams.frameRetain;
        boolean is_matrix_cache_enabled = setting.switchParams.enableMatrixCaching;
        this.matrixCache = new TransformState3(is_matrix_cache_enabled);

        noRoomJoinRoomOnce = setting.mPushBase.isNoRoomJoinRoomOnce;
        enableGles30Opt = setting.mPushBase.enableGLES30Opt;
        boolean enable_global_shared_context_mutex = setting.enableGlobalGlSharedContextMutex;
        skipSetGlVersion = setting.switchParams.skipSetGlVersion;
        glVersion = setting.mPushBase.liveGlVersion;
        yuvConverterBufferCount = setting.mPushBase.yuvConverterUseBufferCnt;
        enableGlobalGlContextRecycler = setting.mPushBase.enableGlobalGLSharedContextRecycler;

        // These GLThreadManager and Counter2 values are static, so they affect every session in
        // the process, not only this one.
        GLThreadManager.setEnableGlobalSharedContextMutex(enable_global_shared_context_mutex);
        if (!skipSetGlVersion) {
            GLThreadManager.glVersion = glVersion;
        }
        Counter2.instanceCount = yuvConverterBufferCount;
        // Skipped when the global recycler is on, which matches destroy skipping the release.
        if (!enableGlobalGlContextRecycler) GLThreadManager.init();

        // getStats dispatches its hosts through this dispatcher; it is created here only, so
        // getStats before this call returns empty parameters.
        streamMetaHolder = new DispatcherHolder3();
        streamMetaHolder.dispatcher = new RtcUrlDispatcherV1(this);
    }

    @Override
    public void reportFinalLog(String task) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pusherSession.reportFinalLog(task);
        }
    }

    /**
     * Stops pushing but keeps the session object for reuse; the RTC room and engine are torn down
     * when the room option is on.
     */
    @Override
    public void stopPush(boolean pusherStatusSeq) {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pusherSession.stopPush(pusherStatusSeq);
        }

        destroyRtc();
    }

    /**
     * Calls stopNormalLiving on the current session; without a session nothing happens.
     */
    @Override
    public void reset() {
        LyraxPusherSessionImpl session = pusherSession;
        if (session != null) {
            pusherSession.stopNormalLiving();
        }
    }
}
