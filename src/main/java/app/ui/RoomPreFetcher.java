package app.ui;

import Y.RoomActionConsumer;
import app.lambda.RoomLookupCallable;
import Y.SwitchingConsumer;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.android.livesdk.chatroom.api.RoomRetrofitApi;
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.EnterRoomUpdateManager;
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.LiveEnterRoomUpdateSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomBoostExp;
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserApplyPermission;
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserApplySettings;
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserSettings;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Serves as both the handler target and the entry callback; start passes this object as the
 * RoomEnterCallback on the cache routes.
 */
public final class RoomPreFetcher implements WeakHandler.IHandler, RoomEnterCallback {
    /**
     * Last valid entry result; set by a successful code-4 message and cleared by stop, but not by
     * fail.
     */
    public RoomEnterInfo roomResult;
    /**
     * Code, message and prompt of the latest failure; the extra string goes only to the listener.
     */
    public CodeMessagePair failure;
    public final RoomEnterListener listener;
    public final long roomId;
    /**
     * The only constructor sets this to null, so the consumers built in start receive null.
     */
    public final List<Long> roomIdList;
    public final String requestId;
    public final String enterType;
    public final WeakHandler handler;
    public final Queue<BaseMessage> messageQueue = new LinkedList();
    public long portalId;
    public final String commonLabelList;
    public final String mentionMsgId;
    public final String liveReason;
    public final String enterFrom;
    public final HashMap<String, String> extraParams;
    public final String epiFeatures;
    public final String featureSource;
    public final HashMap<String, String> sharedParams;
    public final String cacheTag;
    public boolean fresh = false;
    public long startTime;
    public final String actionType;
    public final String sortWbcTag;
    public final LiveMode liveMode;
    public final boolean shareFromExternal;
    public final String enterTag;
    public final String enterSource;
    /**
     * Wall-clock time of the latest handleMsg call, stamped before the message code is checked.
     */
    public long lastHandleTime;
    /**
     * Set by stop and cleared by start; while it is set, code-32 restart messages are ignored.
     */
    public boolean stopped = false;
    /**
     * True from start until a result, fail or stop; it blocks a second start and gates code-4
     * messages.
     */
    public boolean running = false;
    /**
     * Enter type resolved by the last start, reused when a code-32 message restarts the fetch.
     */
    public String lastStartedSource;

    /**
     * Clearing running makes later code-4 results ignored, and setting stopped makes later code-32
     * restarts ignored; failure is left unchanged.
     */
    public final void stop() {
        this.running = false;
        this.stopped = true;
        this.roomResult = null;
        // A null token asks the handler to drop every queued message and callback, so nothing
        // already posted reaches handleMsg.
        this.handler.removeCallbacksAndMessages((Object)null);
        Logger.debug("PreFetchRoomInfoManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EnterRoomController stop roomid :").append(this.roomId)));
        this.messageQueue.clear();
    }

    /**
     * Handles two message codes: 32 restarts or fails the fetch, and 4 delivers its outcome. Any
     * other code only updates lastHandleTime.
     */
    @Override
    public final void handleMsg(Message message) {
        this.lastHandleTime = System.currentTimeMillis();
        Logger.debug("PreFetchRoomInfoManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleMsg roomid :").append(this.roomId)));
        int what = message.what;
        if (what == 32) {
            if (this.stopped) {
                return;
            }

            // A Throwable payload fails with code 0; any other payload restarts.
            if (HandlerHook.getMessageObj(message.obj) instanceof Throwable) {
                this.fail(0, "finish_abnormal fail", (String)null, (String)null);
            } else {
                // Restarts with the last resolved source, no request id (sent as an empty string),
                // needTrim on and the pre-enter path off. start returns at once if running is
                // still true.
                this.start(this.lastStartedSource, null, true, false);
            }
        } else if (what == 4) {
            // Results that arrive after stop, after fail or after an earlier success are dropped
            // here.
            if (!this.running) {
                return;
            }

            // A server error keeps its own code, message, prompt and extra. Any other exception is
            // sent with code 0 and its toString as the message. Both are reported to
            // EnterRoomErrorReporter before the listener is told.
            if (HandlerHook.getMessageObj(message.obj) instanceof ApiServerException) {
                ApiServerException exception = (ApiServerException)HandlerHook.getMessageObj(message.obj);
                EnterRoomErrorReporter.report(HandlerHook.getMessageObj(message.obj), this.roomId, this.enterType, this.epiFeatures, this.cacheTag);
                this.fail(exception.getErrorCode(), exception.getErrorMsg(), exception.getPrompt(), exception.getExtra());
                return;
            }

            if (HandlerHook.getMessageObj(message.obj) instanceof Exception) {
                EnterRoomErrorReporter.report(HandlerHook.getMessageObj(message.obj), this.roomId, this.enterType, this.epiFeatures, this.cacheTag);
                this.fail(0, HandlerHook.getMessageObj(message.obj).toString(), (String)null, (String)null);
                return;
            }

            Logger.debug("PreFetchRoomInfoManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleMsg success roomid :").append(this.roomId)));
            String errorMessage;
            // Success needs a RoomEnterInfo whose room is non-null and passes Room.isValid; each
            // check reads the payload again through HandlerHook.getMessageObj.
            if (HandlerHook.getMessageObj(message.obj) instanceof RoomEnterInfo && ((RoomEnterInfo)HandlerHook.getMessageObj(message.obj)).room != null && Room.isValid(((RoomEnterInfo)HandlerHook.getMessageObj(message.obj)).room)) {
                RoomEnterInfo info = (RoomEnterInfo)HandlerHook.getMessageObj(message.obj);
                // LJ is called before returning only when LJI returned true, and any new exit path
                // must keep this pairing.
                boolean recording = MethodIDManager.LJI(71742);
                // running is cleared before the listener runs, so a listener that calls start
                // again gets past the running guard.
                this.roomResult = info;
                this.running = false;
                this.listener.onRoomResult(info);
                if (info != null) {
                    Room room = info.room;
                    if (room != null) {
                        // Any link in this chain may be null; maxGuests in the shared
                        // LinkInRoomDataHolder changes only when the whole chain is present.
                        MultiLiveUserSettings userSettings = room.multiLiveUserSettings;
                        if (userSettings != null) {
                            MultiLiveUserApplySettings applySettings = userSettings.multiLiveUserApplySettings;
                            if (applySettings != null) {
                                MultiLiveUserApplyPermission applyPermission = applySettings.multiLiveUserApplyPermission;
                                if (applyPermission != null) {
                                    LinkInRoomDataHolder.getInstance().maxGuests = (int) applyPermission.multiGuestResetPointAfterLeave;
                                }
                            }
                        }
                    }
                }

                if (recording) {
                    MethodIDManager.LJ();
                }

                return;
            }

            // Names the check that failed. A payload that is not a RoomEnterInfo gives response
            // unexpected, a missing room gives room is null, and a room rejected by Room.isValid
            // gives invalid room data. All of them fail with code 0.
            if (!(HandlerHook.getMessageObj(message.obj) instanceof RoomEnterInfo)) {
                errorMessage = "response unexpected";
            } else if (((RoomEnterInfo)HandlerHook.getMessageObj(message.obj)).room == null) {
                errorMessage = "room is null";
            } else {
                errorMessage = "invalid room data";
            }

            this.fail(0, errorMessage, (String)null, (String)null);
        }
    }

    /**
     * Records the failure, ends the running state and notifies the listener. roomResult is kept,
     * and later code-4 messages are ignored because running is false.
     */
    public final void fail(int code, String message, String prompt, String extra) {
        this.failure = new CodeMessagePair(code, message, prompt);
        this.running = false;
        this.listener.onFailed(code, message, prompt, extra);
    }

    /**
     * With LiveEnterRoomUpdateSetting enabled and cache update method 0, the cache path runs.
     * Enabled with method 1 goes to enterRoomCached. In every other case, preEnterRoom true picks
     * the direct enterRoomPre request and false picks enterRoomNetwork. For example, a disabled
     * setting with preEnterRoom false gives enterRoomNetwork.
     */
    public final void start(String enterType, String enterRequestId, boolean needTrim, boolean preEnterRoom) {
        boolean recording = MethodIDManager.LJI(71982);
        Logger.debug("PreFetchRoomInfoManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EnterRoomController try to start roomid :").append(this.roomId)));
        // A fetch already in flight takes priority: this call changes no state and sends nothing.
        if (this.running) {
            if (recording) {
                MethodIDManager.LJ();
            }

            return;
        } else {
            Logger.debug("PreFetchRoomInfoManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EnterRoomController start roomid :").append(this.roomId)));
            this.stopped = false;
            this.running = true;
            this.startTime = System.currentTimeMillis();
            // mentionMsgId is handed to the global data channel under StringSettingB before any
            // request is built.
            DataChannelGlobal.LLILLJJLI.fG2(StringSettingB.class, this.mentionMsgId);
            // The enterType parameter shadows the field. The field is still sent as its own
            // argument, and this resolved local goes in a later slot. A null or empty value is
            // replaced by LivePlayFullLinkManager.resolveSource for this room.
            if (enterType == null || TextUtils.isEmpty(enterType)) {
                enterType = LivePlayFullLinkManager.resolveSource(this.roomId);
            }

            // These params are merged into every route. mention_msg_id comes from enterSource and
            // is added only when non-empty; room_enter_request_id is always added.
            HashMap requestParams = new HashMap();
            if (!TextUtils.isEmpty(this.enterSource)) {
                requestParams.put("mention_msg_id", this.enterSource);
            }

            // The request id key is always present; a null or empty id becomes an empty string.
            if (TextUtils.isEmpty(enterRequestId)) {
                enterRequestId = "";
            }

            requestParams.put("room_enter_request_id", enterRequestId);
            LiveEnterRoomUpdateSetting updateSetting = LiveEnterRoomUpdateSetting.INSTANCE;
            boolean enable = updateSetting.isEnable();
            int cacheUpdateMethod = updateSetting.getCacheUpdateMethod();
            if (!enable || cacheUpdateMethod != 0) {
                if (enable && cacheUpdateMethod == 1) {
                    CopyrightNavigator.instance.enterRoomCached(this.handler, this.roomId, this.requestId, this.enterType, this.commonLabelList, this.mentionMsgId, this.liveReason, this.enterFrom, this.extraParams, needTrim, this.epiFeatures, this.featureSource, this.sharedParams, this.portalId, this.fresh, enterType, this.actionType, this.sortWbcTag, this.liveMode, this.shareFromExternal, this.enterTag, requestParams);
                } else if (preEnterRoom) {
                    long roomId1 = this.roomId;
                    CopyrightNavigator instance = CopyrightNavigator.instance;
                    String requestIdValue = this.requestId;
                    String enterTypeValue = this.enterType;
                    String commonLabelListValue = this.commonLabelList;
                    String mentionMsgIdValue = this.mentionMsgId;
                    String liveReasonValue = this.liveReason;
                    String enterFromValue = this.enterFrom;
                    HashMap extraParamsValue = this.extraParams;
                    String epiFeaturesValue = this.epiFeatures;
                    String featureSourceValue = this.featureSource;
                    HashMap sharedParamsValue = this.sharedParams;
                    long portalIdValue = this.portalId;
                    boolean freshValue = this.fresh;
                    String actionTypeValue = this.actionType;
                    String sortWbcTagValue = this.sortWbcTag;
                    LiveMode liveModeValue = this.liveMode;
                    boolean shareFromExternalValue = this.shareFromExternal;
                    String enterTagValue = this.enterTag;

                    // The builder drops null or empty values, so a null liveReason leaves
                    // live_reason out. is_fresh, need_trim_pull_stream and
                    // ecommerce_use_new_promotion are always set. By the code, mentionMsgId is
                    // sent as enter_source.
                    RoomParamsBuilder2 paramsBuilder = new RoomParamsBuilder2();
                    paramsBuilder.put("common_label_list", commonLabelListValue);
                    paramsBuilder.put("enter_source", mentionMsgIdValue);
                    paramsBuilder.put("request_id", requestIdValue);
                    paramsBuilder.put("enter_type", enterTypeValue);
                    paramsBuilder.put("live_reason", liveReasonValue);
                    paramsBuilder.put("enter_from_uid_by_shared", enterFromValue);
                    paramsBuilder.put("is_fresh", freshValue ? "1" : "0");
                    paramsBuilder.put("ecommerce_use_new_promotion", "1");
                    paramsBuilder.put("action_type", actionTypeValue);
                    paramsBuilder.put("sort_wbc_tag", sortWbcTagValue);
                    paramsBuilder.put("need_trim_pull_stream", needTrim ? "1" : "0");
                    HashMap params = paramsBuilder.params;
                    // Later puts overwrite earlier ones. sharedParams wins over extraParams, both
                    // override the builder's keys, and everything added after overrides them.
                    // HashMap.putAll throws NullPointerException on a null map, so both maps must
                    // be non-null here.
                    params.putAll(extraParamsValue);
                    params.putAll(sharedParamsValue);
                    LiveEnterRoomBoostExp boostExp = LiveEnterRoomBoostExp.INSTANCE;
                    String scene;
                    // Boost type 1 sends cache_scene=client and 2 sends server; 0 or any other
                    // value leaves cache_scene out.
                    switch (boostExp.boostType()) {
                        case 1:
                            scene = "client";
                            params.put("cache_scene", scene);
                            break;
                        case 2:
                            scene = "server";
                            params.put("cache_scene", scene);
                            break;
                        case 0:
                        default:
                            break;
                    }

                    // Only a positive portal id is sent, as its decimal string; 0 leaves portal_id
                    // out.
                    if (portalIdValue > 0L) {
                        scene = String.valueOf(portalIdValue);
                        params.put("portal_id", scene);
                    }

                    if (shareFromExternalValue) {
                        params.put("share_source", "external_link");
                    }

                    if (!StringUtils7.isBlank(enterTagValue)) {
                        params.put("enter_tag", enterTagValue);
                    }

                    LiveAdaptStrategyAddParamsSetting adaptSetting = LiveAdaptStrategyAddParamsSetting.INSTANCE;
                    // epi_features is sent only when this setting is on and buildStrategyParams
                    // returns non-null. liveMode is dereferenced here, so it must be non-null on
                    // this path.
                    if (adaptSetting.getValue()) {
                        HashMap strategyParams = new HashMap();
                        strategyParams.put("user_type", "viewer");
                        String epiFeatureValue = RoomStatsCollector.buildStrategyParams(strategyParams, new EpiFeatureParams(epiFeaturesValue, featureSourceValue, actionTypeValue, liveModeValue.logStreamingType));
                        if (epiFeatureValue != null) {
                            params.put("epi_features", epiFeatureValue);
                        }
                    }

                    // requestParams go in last, so room_enter_request_id and mention_msg_id
                    // override any same keys from the maps above.
                    params.putAll(requestParams);
                    boolean loggedIn = UserService.getInstance().user().isLogin();
                    ServiceLocator12 locator = ServiceLocator12.getInstance();
                    RoomRetrofitApi api = (RoomRetrofitApi) locator.getService(RoomRetrofitApi.class);
                    Consumer2 onSuccess = new RoomActionConsumer(roomId1, instance, requestIdValue, 0);
                    Consumer2 onError = new SwitchingConsumer(0);
                    // The request is subscribed on IoScheduler2.io(), and the returned Disposable
                    // is stored in the navigator's pendingRoomRequests.
                    Disposable disposable = api.enterRoomPre(roomId1, 1L, loggedIn ? 1L : 0L, params).subscribeOn(IoScheduler2.io()).subscribe(onSuccess, onError);
                    StringBuilder keyBuilder = StringBuilderUtils.newBuilder();
                    // Key example: roomId 123 with request id abc gives 123-abc. A null request id
                    // is appended as null, giving 123-null.
                    String requestKey = StringBuilderUtils.build(keyBuilder.append(roomId1).append("-").append(requestIdValue));
                    instance.pendingRoomRequests.put(requestKey, disposable);
                } else {
                    // Default route when neither a setting-driven path nor the pre-enter path
                    // applies.
                    CopyrightNavigator.instance.enterRoomNetwork(this.handler, this.roomId, this.requestId, this.enterType, this.commonLabelList, this.mentionMsgId, this.liveReason, this.enterFrom, this.extraParams, needTrim, this.epiFeatures, this.featureSource, this.sharedParams, this.portalId, this.fresh, enterType, this.actionType, this.sortWbcTag, this.liveMode, this.shareFromExternal, this.enterTag, requestParams);
                }
            } else {
                CopyrightNavigator instance = CopyrightNavigator.instance;
                RoomFetchState cachedState = updateSetting.isSyncFetchCacheEnable() ? null : EnterRoomUpdateManager.LJIIJ.LIZIZ(String.valueOf(this.roomId));
                // Only a state that has a sourceKey takes the asynchronous read. Success goes to
                // CacheEnterRoomConsumer, and any error falls back to NetworkEnterRoomConsumer.
                if (cachedState != null && cachedState.sourceKey != null) {
                    // Read the cached room in the background, then enter the room with it on the main thread
                    Disposable cacheDisposable = RxObservable.fromCallable(new RoomLookupCallable(this.roomId, instance, 0))
                            .subscribeOn(IoScheduler2.io())
                            .observeOn(MainScheduler.main())
                            .subscribe(new CacheEnterRoomConsumer(instance, this.handler, this.roomId, this.requestId, this.enterType, this.commonLabelList, this.mentionMsgId, this.liveReason, this.enterFrom, this.extraParams, needTrim, this.epiFeatures, this.featureSource, this.sharedParams, this.portalId, this.roomIdList, this.fresh, enterType, this.actionType, this.sortWbcTag, this.liveMode, this.shareFromExternal, this.enterTag, requestParams, this),
                                    new NetworkEnterRoomConsumer(instance, this.handler, this.roomId, this.requestId, this.enterType, this.commonLabelList, this.mentionMsgId, this.liveReason, this.enterFrom, this.extraParams, needTrim, this.epiFeatures, this.featureSource, this.sharedParams, this.portalId, this.roomIdList, this.fresh, enterType, this.actionType, this.sortWbcTag, this.liveMode, this.shareFromExternal, this.enterTag, requestParams));
                    // The subscription is stored under the resolved enterType, not under the room
                    // id.
                    instance.cacheRequests.put(enterType, cacheDisposable);
                } else {
                    // Inline route: the cached room is loaded in place and this object is passed
                    // as the callback.
                    instance.handleEnterRoomResult(this.handler, this.roomId, this.requestId, this.enterType, this.commonLabelList, this.mentionMsgId, this.liveReason, this.enterFrom, this.extraParams, needTrim, this.epiFeatures, this.featureSource, this.sharedParams, this.portalId, this.fresh, enterType, this.actionType, this.sortWbcTag, this.liveMode, this.shareFromExternal, this.enterTag, requestParams, CopyrightNavigator.loadCachedRoom(this.roomId), this);
                }
            }

            // Recorded after every route, so a later code-32 restart reuses the same source.
            this.lastStartedSource = enterType;
            this.messageQueue.clear();
            if (recording) {
                MethodIDManager.LJ();
            }

        }
    }

    /**
     * Only constructor. roomIdList is fixed to null, and portalId keeps its default of 0 because
     * it is not a parameter.
     */
    public RoomPreFetcher(RoomEnterListener listener, long roomId, String requestId, String enterType, String commonLabelList, String mentionMsgId, String liveReason, String enterFrom, HashMap extraParams, String epiFeatures, String featureSource, HashMap sharedParams, String cacheTag, boolean fresh, String actionType, String sortWbcTag, LiveMode liveMode, boolean shareFromExternal, String enterTag, String enterSource) {
        super();
        this.listener = listener;
        this.roomId = roomId;
        this.roomIdList = null;
        this.requestId = requestId;
        this.enterType = enterType;
        // Main-looper handler, so messages sent through it are processed on the main thread
        // whatever thread posts them.
        this.handler = new WeakHandler(Looper.getMainLooper(), this);
        this.commonLabelList = commonLabelList;
        this.mentionMsgId = mentionMsgId;
        this.liveReason = liveReason;
        this.enterFrom = enterFrom;
        this.extraParams = extraParams;
        this.epiFeatures = epiFeatures;
        this.featureSource = featureSource;
        this.sharedParams = sharedParams;
        this.cacheTag = cacheTag;
        this.fresh = fresh;
        this.actionType = actionType;
        this.sortWbcTag = sortWbcTag;
        this.liveMode = liveMode;
        this.shareFromExternal = shareFromExternal;
        this.enterTag = enterTag;
        this.enterSource = enterSource;
    }
}
