/*
 * Keeps a per-scene strategy cache and fetches scene strategies from the server. The static block
 * fills sceneConfigs from host and live settings, mapping each scene id to a mode (outer or inner)
 * and a max age. loadOuterScenes and loadInnerScenes pick the scenes of one mode that need a
 * refresh and pass them to queryScenes. queryScenes either hands a combined post to
 * QueryScenesRequestTask or calls getStrategyV2, and results reach onQueryScenesSuccess, which
 * fills cacheEntries and the Keva repo. getStrategyData$default reads that cache, falling back to
 * Keva and then to a single-scene query.
 */
package app.ui;

import app.lambda.ContinuationConsumer;
import Y.RetryQueryScenesAction;
import app.lambda.RetryScenesRunnable;

import android.content.Context;
import android.util.Log;

import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.livesdk.livesetting.broadcast.GuideHostOpenGpsSetting;
import com.bytedance.android.livesdk.livesetting.other.ToolbarTipsExperiment;
import com.bytedance.android.livesdk.livesetting.roomfunction.IncreaseStrategySetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveAvoidFriendPostPushExpV2;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEasyExitCardSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEpiFeatureMigrateToFeatureCenterSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LivePreviewCardRepostGuideEnableSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostNewAwarenessStoreSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveAddServerFeatureSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnableTtmStrategy;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFollowGuideNewStyleSetting;
import com.bytedance.android.livesdk.signal.LiveEpiExpandLifecycleSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.android.strategy.CacheEntry;
import com.bytedance.android.strategy.StrategyApi;
import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import webcast.api.room.EncourageGoLiveCard;
import webcast.api.room.ShowMode;
import webcast.api.room.StrategyContainer;
import webcast.api.room.StrategyData;

import X._00x9;
import X._01Dh;
import X._01ih;
import X._05Nw;
import X._07td;
import X._0nBi;
import X._0nDM;
import X._0zQT;

public final class StrategySdkManager {
    public static final StrategySdkManager INSTANCE;
    /**
     * In-memory cache keyed by scene id; each CacheEntry holds the StrategyData and its store
     * time, which isCacheValid compares with the scene's max age.
     */
    public static final HashMap<Integer, CacheEntry> cacheEntries;
    /**
     * Disk copy of the cache, one JSON string per scene under the key new_scene_ followed by the
     * scene id.
     */
    public static final Keva kevaRepo;
    /**
     * Only scenes present here are picked by loadOuterScenes or loadInnerScenes; isCacheValid
     * gives a scene missing from this map a one-day max age.
     */
    public static final HashMap<Integer, SceneConfig> sceneConfigs;
    public static final String serverFeatureKey;
    /**
     * Set by the first loadOuterScenes call that submits OuterScenesRequestTask and never cleared
     * in this class, so later calls skip that submit.
     */
    public static boolean singleRequestSubmitted;

    static {
        INSTANCE = new StrategySdkManager();
        kevaRepo = Keva.getRepo("repo_live_strategy");
        // sceneConfigs must exist before the register calls below write into it; a later put for
        // the same id replaces the earlier config.
        sceneConfigs = new HashMap<>();
        cacheEntries = new HashMap<>();
        registerOuterScene(2);
        registerOuterScene(3);
        IHostSetting iHostSetting = ServiceLocator.getService(IHostSetting.class);
        if (iHostSetting.UD2()) {
            registerOuterScene(13);
        }
        if (iHostSetting.wE0()) {
            registerOuterScene(5);
        }
        LiveEasyExitCardSetting liveEasyExitCardSetting = LiveEasyExitCardSetting.INSTANCE;
        if (liveEasyExitCardSetting.getConfig().enable && liveEasyExitCardSetting.getConfig().strategyControlSwipeCount > 0) {
            registerOuterScene(12);
        }
        if (LiveAvoidFriendPostPushExpV2.INSTANCE.getValue() > 0) {
            registerOuterScene(14);
        }
        if (LiveAddServerFeatureSetting.INSTANCE.enable()) {
            registerOuterScene(15);
        }
        if (LiveEnableTtmStrategy.INSTANCE.combineRequest()) {
            registerOuterScene(21);
        }
        registerOuterScene(17);
        // Scene 18 has a zero max age, and an age is never below zero unless the clock goes back,
        // so every non-forced outer load requests it again.
        sceneConfigs.put(18, new SceneConfig(SceneMode.OUTER, 0L));
        // Scene 10 is outer when the lifecycle setting is on, inner when only the feature-center
        // setting is on, and unregistered when both are off.
        if (LiveEpiExpandLifecycleSetting.INSTANCE.getValue()) {
            registerOuterScene(10);
        } else if (LiveEpiFeatureMigrateToFeatureCenterSetting.INSTANCE.getValue()) {
            registerInnerScene(10);
        }
        registerInnerScene(4);
        // With the increase setting on, scene 8 is registered when the new-strategy flag is on and
        // the new style applies, and scene 1 when the flag is off; with the setting off, neither
        // is registered.
        if (IncreaseStrategySetting.INSTANCE.getValue()) {
            if (LiveFollowGuideNewStyleSetting.INSTANCE.enableNewStrategy()) {
                if (LiveFollowGuideNewStyleSetting.applyFollowGuideNewStyle()) {
                    registerInnerScene(8);
                }
            } else {
                registerInnerScene(1);
            }
        }
        // Scene 6 keeps its cache for 21600000 ms, six hours, instead of the one-day default.
        sceneConfigs.put(6, new SceneConfig(SceneMode.INNER, 21600000L));
        if (ToolbarTipsExperiment.INSTANCE.hasTips()) {
            registerInnerScene(9);
        }
        if (LiveRepostNewAwarenessStoreSetting.INSTANCE.hitExperiment()) {
            registerInnerScene(20);
        }
        if (LivePreviewCardRepostGuideEnableSetting.INSTANCE.getValue()) {
            registerOuterScene(19);
        }
        serverFeatureKey = "server_feature";
    }

    /**
     * Registers scene i as outer with a max age of 86400000 ms, one day.
     */
    public static void registerOuterScene(int i) {
        sceneConfigs.put(Integer.valueOf(i), new SceneConfig(SceneMode.OUTER, 86400000L));
    }

    public static void registerInnerScene(int i) {
        sceneConfigs.put(Integer.valueOf(i), new SceneConfig(SceneMode.INNER, 86400000L));
    }

    /**
     * With z true every registered outer scene is requested whatever its cache state. The query
     * runs with retry count 2 and no listener, so its results only land in the caches.
     */
    public static void loadOuterScenes(boolean z) {
        // This scene-21 post through OuterScenesRequestTask is sent on top of, and independently
        // of, the scene query below.
        if (LiveEnableTtmStrategy.INSTANCE.singleRequest() && !singleRequestSubmitted) {
            singleRequestSubmitted = true;
            ExecutorHolder.getIoExecutor().submit(OuterScenesRequestTask.instance);
        }
        HashMap<Integer, SceneConfig> hashMap = sceneConfigs;
        LinkedHashMap destination = new LinkedHashMap();
        Iterator<Map.Entry<Integer, SceneConfig>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, SceneConfig> next = iterator.next();
            if (next.getValue().sceneType == SceneMode.OUTER) {
                destination.put(next.getKey(), next.getValue());
            }
        }
        Set<Integer> keySet = destination.keySet();
        ArrayList list = new ArrayList(keySet);
        Logger.info("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadOuterScenes: forceUpdate=").append(z).append(" list=").append(list)));
        if (!z) {
            // Scenes whose cached strategy is still fresh are not requested again
            ArrayList destination2 = new ArrayList();
            // Example: outer scenes [2, 3, 21], with a two-hour-old entry for 2 and none for 3,
            // leave [3, 21], because 2 is within its one day and 21 is never fresh.
            for (Object obj : list) {
                Number sceneId = (Number) obj;
                if (!isCacheValid(sceneId.intValue())) {
                    destination2.add(obj);
                }
            }
            list = new ArrayList(destination2);
        }
        // An empty list means every outer scene is fresh or none is registered, so nothing is
        // sent.
        if (list.isEmpty()) {
            Logger.warn("StrategySDKManagerV2", "loadOuterScenes: empty return");
            return;
        }
        Logger.info("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadOuterScenes: final list=").append(list)));
        queryScenes(2, null, list);
    }

    /**
     * Same selection as loadOuterScenes, applied to inner scenes. It never forces an update and
     * never sends the scene-21 single request.
     */
    public static void loadInnerScenes() {
        HashMap<Integer, SceneConfig> hashMap = sceneConfigs;
        LinkedHashMap destination = new LinkedHashMap();
        Iterator<Map.Entry<Integer, SceneConfig>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, SceneConfig> next = iterator.next();
            if (next.getValue().sceneType == SceneMode.INNER) {
                destination.put(next.getKey(), next.getValue());
            }
        }
        Set<Integer> keySet = destination.keySet();
        ArrayList list = new ArrayList(keySet);
        Logger.info("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadInnerScenes: forceUpdate=").append(false).append(" list=").append(list)));
        ArrayList destination2 = new ArrayList();
        for (Object obj : list) {
            Number sceneId = (Number) obj;
            if (!isCacheValid(sceneId.intValue())) {
                destination2.add(obj);
            }
        }
        ArrayList list2 = new ArrayList(destination2);
        if (list2.isEmpty()) {
            Logger.warn("StrategySDKManagerV2", "loadInnerScenes: empty return");
            return;
        }
        Logger.info("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadInnerScenes: final list=").append(list2)));
        queryScenes(2, null, list2);
    }

    /**
     * A scene is fresh when it has an entry whose age in milliseconds is below the scene's max
     * age. Example: for scene 6 an entry stored 7 hours ago is 25200000 old, not below 21600000,
     * so it is stale; the same age for scene 4 is below 86400000, so it is fresh.
     */
    public static boolean isCacheValid(int i) {
        // Scene 21 is never served from the cache
        if (i == 21) {
            return false;
        }
        HashMap<Integer, CacheEntry> hashMap = cacheEntries;
        CacheEntry cacheEntry = hashMap.get(Integer.valueOf(i));
        if (cacheEntry == null) {
            return false;
        }
        HashMap<Integer, SceneConfig> hashMap2 = sceneConfigs;
        SceneConfig sceneConfig = hashMap2.get(Integer.valueOf(i));
        return System.currentTimeMillis() - cacheEntry.getTimestamp() < (sceneConfig != null ? sceneConfig.maxAgeMillis : 86400000L);
    }

    /**
     * Sends strategyCheck for scene 17 with the go-live tooltip key and s, and completes through
     * continuation wrapped in a _0nDM. The two ContinuationConsumers, tagged 121 and 122, go to
     * LJJLJ. The method returns the value from LJIJ; when that value equals _07td.LJFF(), the
     * continuation is first passed to _05Nw.LIZJ.
     */
    public static Object checkGoLiveButtonTooltip(String s, StrategyCheckContinuation continuation) {
        StrategyApi strategyApi = (StrategyApi) ApiServiceLocator.getInstance().getApi(StrategyApi.class);
        _0nDM cancellableContinuation = new _0nDM<>(1, _0nBi.LIZLLL(continuation));
        cancellableContinuation.LJIL();
        strategyApi.strategyCheck(17, "live_toplive_golive_button_tooltip", s)
                .LJJLJ(new ContinuationConsumer(cancellableContinuation, 121), new ContinuationConsumer(cancellableContinuation, 122));
        Object result = cancellableContinuation.LJIJ();
        if (result == _07td.LJFF()) {
            _05Nw.LIZJ(continuation);
        }
        return result;
    }

    /**
     * Sends the special card event only when scene 6 was requested. If scene 6's showMode holds an
     * encourageGoLiveCard, it reports stage_result 1 with the card id and style. A null map, such
     * as the one onQueryScenesFailed passes, or any missing link reports stage_result 0.
     */
    public static void reportSpecialCardMonitor(List<Integer> list, Map<Integer, StrategyData> map) {
        StrategyData strategyData;
        ShowMode showMode;
        EncourageGoLiveCard encourageGoLiveCard;
        if (list.contains(6)) {
            EventLogBuilder valueBuilder = LiveEventFactory.createEvent("livesdk_golive_special_card_monitor");
            valueBuilder.putValue(1, "stage");
            if (map == null || (strategyData = map.get(6)) == null || (showMode = strategyData.showMode) == null) {
                encourageGoLiveCard = null;
            } else {
                encourageGoLiveCard = showMode.encourageGoLiveCard;
            }
            if (encourageGoLiveCard != null) {
                valueBuilder.putValue(1, "stage_result");
                valueBuilder.putValue("success", "description");
                valueBuilder.putValue(encourageGoLiveCard.cardId, "card_id");
                valueBuilder.putValue(encourageGoLiveCard.style, "card_type");
            } else {
                valueBuilder.putValue(0, "stage_result");
                valueBuilder.putValue("failed", "description");
            }
            valueBuilder.send();
        }
    }

    public static void onQueryScenesSuccess(StrategyContainerResponse resp, List<Integer> scenes, StrategyDataListener strategyDataListener) {
        Logger.info("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("queryScenes: success resp=").append(resp)));
        StrategyContainer strategyContainer = resp.data;
        Map<Integer, StrategyData> map = strategyContainer != null ? strategyContainer.sceneDataMap : null;
        for (Number number : scenes) {
            int intValue = number.intValue();
            StrategyContainer strategyContainer2 = resp.data;
            Map<Integer, StrategyData> sceneDataMap;
            StrategyData strategyData = (strategyContainer2 == null || (sceneDataMap = strategyContainer2.sceneDataMap) == null) ? null : sceneDataMap.get(intValue);
            // The listener is answered only when exactly one scene was queried, as
            // getStrategyData$default does, and it gets null when the response has no data for
            // that scene.
            if (scenes.size() == 1 && strategyDataListener != null) {
                strategyDataListener.onStrategyData(strategyData);
            }
            if (strategyData != null) {
                // Scene 15 data goes to pW under serverFeatureKey and is cached. It then falls
                // through to the shared steps below, which replace that entry with a new timestamp
                // and also write it to Keva.
                if (intValue == 15) {
                    ServiceLocator.getService(ILiveFeedApiService.class).pW(serverFeatureKey, strategyData);
                    Logger.info("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateCache: scene=").append(intValue).append(" cacheEntry=").append(strategyData.strategyId)));
                    cacheEntries.put(Integer.valueOf(intValue), new CacheEntry(strategyData, System.currentTimeMillis()));
                } else if (intValue == 21) {
                    ServiceLocator.getService(ILiveFeedApiService.class).Hk0(strategyData);
                    continue;
                }
                long currentTimeMillis = System.currentTimeMillis();
                CacheEntry cacheEntry = new CacheEntry(strategyData, currentTimeMillis);
                cacheEntries.put(Integer.valueOf(intValue), cacheEntry);
                // getStrategyData$default reads the entry back from this key; for example, scene 6
                // is stored under new_scene_6.
                kevaRepo.storeString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("new_scene_").append(intValue)), AbsInfoSerializer.toJson(cacheEntry));
            }
        }
        reportSpecialCardMonitor(scenes, map);
    }

    public static void queryScenes(final int i, final StrategyDataListener strategyDataListener, final List<Integer> scenes) {
        Logger.error("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("queryScenes: start scenes=").append(scenes).append(" retryCount=").append(i).append(" callBack=").append(strategyDataListener)));
        // Without a logged-in user nothing is sent. A single-scene caller with a listener still
        // gets a null answer.
        if (!UserService.getInstance().user().isLogin()) {
            Logger.warn("StrategySDKManagerV2", "queryScenes: not login return");
            if (scenes.size() != 1 || strategyDataListener == null) {
                return;
            }
            strategyDataListener.onStrategyData(null);
            return;
        }
        // The holder is shared with QueryScenesRequestTask, which reads its element when it runs;
        // the element stays an empty list unless scene 15 data is requested.
        final _01Dh<List<Integer>> objectRef = new _01Dh<>();
        objectRef.element = new ArrayList<>();
        LiveAddServerFeatureSetting liveAddServerFeatureSetting = LiveAddServerFeatureSetting.INSTANCE;
        // Ids returned by lQ1 are removed from getFeatureIds; remove(Integer) drops the matching
        // value, not the element at that index. Example: ids [3, 7, 9] with lQ1 returning [7]
        // leave [3, 9].
        if (liveAddServerFeatureSetting.enable() && scenes.contains(15)) {
            List<Integer> lQ1 = ServiceLocator.getService(ILiveFeedApiService.class).lQ1(serverFeatureKey);
            List<Integer> destination = liveAddServerFeatureSetting.getFeatureIds();
            for (Number number : lQ1) {
                int intValue = number.intValue();
                destination.remove(Integer.valueOf(intValue));
                Logger.debug("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("queryServerFeature: no need update feature_id :").append(intValue)));
            }
            if (destination.isEmpty()) {
                Logger.debug("StrategySDKManagerV2", "queryServerFeature: no featureIds need update");
                destination = new ArrayList<>();
            } else {
                Logger.debug("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("return featureIds: ").append(destination)));
            }
            objectRef.element = destination;
            Logger.warn("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("featureIDs: ").append(objectRef.element)));
        }
        Context context;
        // The && chain stops at the first false, so the host context and the location checks are
        // only reached when the guide setting is on and scene 6 is requested.
        boolean z = GuideHostOpenGpsSetting.INSTANCE.enable() && scenes.contains(6) && (context = ServiceLocator.getService(IHostAppContext.class).context()) != null && ServiceLocator.getService(IHostAppContext.class).isLocationServiceEnabled(context) && ServiceLocator.getService(IHostAppContext.class).isLocationPermissionGranted(context);
        // The getStrategyV2 branch sends only the scene values, the feature id values and the GPS
        // flag, without the WT1 lists. Its handlers are QueryScenesConsumer and a
        // RetryQueryScenesAction tagged 2 instead of 1.
        if (LiveEnableTtmStrategy.INSTANCE.combineRequest() && scenes.contains(21)) {
            ExecutorHolder.getIoExecutor().submit(new QueryScenesRequestTask(scenes, objectRef, z, strategyDataListener, i));
        } else {
            StrategyApi strategyApi = (StrategyApi) ApiServiceLocator.getInstance().getService(StrategyApi.class);
            String str = _0zQT.LJJLIIIIJ(scenes, ",", null, null, null, 62);
            String str2 = _0zQT.LJJLIIIIJ((Iterable) objectRef.element, ",", null, null, null, 62);
            strategyApi.getStrategyV2(str, str2, z).LJJZZI(IoScheduler.get()).LJJJLIIL(IoScheduler.get()).LJJLJ(new QueryScenesConsumer<>(scenes, strategyDataListener), new RetryQueryScenesAction(i, strategyDataListener, scenes, 2));
        }
    }

    /**
     * A retry is scheduled only while i is above 0: a RetryScenesRunnable with the same scenes and
     * listener runs after 5 seconds. The scene 6 monitor is reported as failed in every case.
     */
    public static void onQueryScenesFailed(Throwable th, int i, List<Integer> scenes, StrategyDataListener strategyDataListener) {
        Logger.error("StrategySDKManagerV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("queryScenes: failed ").append(Log.getStackTraceString(th))));
        if (i > 0) {
            ExecutorHolder.getScheduledExecutor().schedule(new RetryScenesRunnable(i, scenes, strategyDataListener, 2), 5L, TimeUnit.SECONDS);
        }
        reportSpecialCardMonitor(scenes, null);
    }

    /**
     * Mask bits: 2 drops the listener, 4 forces the cache to be used, 8 queries the scene when no valid cache exists.
     */
    public static StrategyData getStrategyData$default(StrategySdkManager strategySdkManager, int i, StrategyDataListener strategyDataListener, boolean z, int i2) {
        final boolean z2;
        if ((i2 & 2) != 0) {
            strategyDataListener = null;
        }
        if ((i2 & 4) != 0) {
            z = true;
        }
        if ((i2 & 8) != 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        HashMap<Integer, CacheEntry> hashMap = cacheEntries;
        boolean z4 = false;
        // Fill the memory cache from Keva when the scene is not loaded yet
        if (!hashMap.containsKey(Integer.valueOf(i)) && z) {
            StringBuilder appendStr = StringBuilderUtils.newBuilder();
            appendStr.append("new_scene_").append(i);
            // A missing key or an empty string means nothing is on disk. A JSON parse failure is
            // caught, so the scene stays out of the memory cache.
            String string = kevaRepo.getString(StringBuilderUtils.build(appendStr), "");
            if (!(string == null || string.length() == 0)) {
                try {
                    hashMap.put(Integer.valueOf(i), (CacheEntry) JsonParser.gson.fromJson(string, CacheEntry.class));
                    z4 = true;
                    _01ih.constructor_impl(Log.w("StrategySDKManagerV2", "getStrategyData: get disk cache and update mem cache"));
                } catch (Throwable th) {
                    _01ih.constructor_impl(new _00x9(th));
                }
            }
        }
        // When z is false the cache is never consulted, so the method returns null or sends a
        // query whatever is cached.
        if (isCacheValid(i) && z) {
            CacheEntry cacheEntry = cacheEntries.get(Integer.valueOf(i));
            StrategyData data = cacheEntry != null ? cacheEntry.getData() : null;
            StringBuilder appendStr2 = StringBuilderUtils.newBuilder();
            appendStr2.append("getStrategyData: MemCacheValid isFromKeva=").append(z4).append(" return=");
            appendStr2.append(data != null ? AbsInfoSerializer.toJson(data) : null);
            StringBuilderUtils.build(appendStr2);
            if (strategyDataListener != null) {
                strategyDataListener.onStrategyData(data);
            }
            // A hit that came from Keva is returned at once and also refreshed by a single-scene
            // query with retry count 0 and no listener, so the caller is not answered twice.
            if (z4) {
                queryScenes(0, null, Collections.singletonList(Integer.valueOf(i)));
            }
            return data;
        } else if (z2) {
            queryScenes(0, strategyDataListener, Collections.singletonList(Integer.valueOf(i)));
            return null;
        } else {
            return null;
        }
    }
}
