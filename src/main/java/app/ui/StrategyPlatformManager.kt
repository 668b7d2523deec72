/*
 * Picks business configs for chat scenes by walking a per-scene decision tree held in a lazily
 * created StrategyConfigStore, and fetches, merges and persists those trees from the server. The
 * query entry points share one flow: check FeatureGate, load the store with ensureStoreLoaded,
 * report the load, optionally fetch remote config, then evaluate. querySingle and
 * fetchBusinessConfigs evaluate the tree, fall back to the tree's default config name, report
 * tracking and timing, and return what they find in the scene's config map. fetchRemoteConfig
 * merges each successful response into the store, saves it as JSON under the uid, and starts image
 * and prefetch preloading. The store must be loaded before any query reads it, and all store
 * access goes through the single configStore instance.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService
import com.ss.android.ugc.aweme.im.strategy.StrategyConfigData
import com.ss.android.ugc.aweme.im.strategy.StrategyInitializer
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.im.strategy.scene.StrategyPlatformData
import com.ss.android.ugc.aweme.im.strategy.storage.StrategyConfigDataTypeAdapterFactory
import com.ss.android.ugc.aweme.im.strategy.track.data.SCPQueryData
import com.ss.android.ugc.aweme.im.strategy.track.data.SCPTrackNode
import com.ss.android.ugc.aweme.im.strategy.track.data.SCPTrackTree
import com.ss.android.ugc.aweme.im.userportrait.api.service.IMUserPortraitApi
import com.ss.android.ugc.aweme.network.INetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * A singleton, so every caller shares the same store, evaluator, request cache and preloader.
 */
object StrategyPlatformManager : IStrategyPlatformService {

    /**
     * Built on first query; its trackService decides whether queries build an SCPTrackTree for
     * reporting.
     */
    val evaluatorLazy =
        lazy {
            DecisionTreeEvaluator()
        }
    val configStoreLazy =
        lazy {
            StrategyConfigStore()
        }
    /**
     * Delegates to configStoreLazy, so the store object exists after first access but holds data
     * only once ensureStoreLoaded has run loadConfig.
     */
    val configStore: StrategyConfigStore by configStoreLazy
    /**
     * Supplies the coroutine scope and the primaryResource set used by preloading; clearCache
     * empties that set.
     */
    val actionBarHolder = lazy {
        ActionBarResourcePreloader()
    }
    /**
     * Its requests map holds in-flight fetches keyed by uid and scene keys, which lets concurrent
     * fetchRemoteConfig calls share one request.
     */
    val remoteLoader =
        lazy {
            ResourceCache()
        }

    /**
     * Calls ServiceLocator.init before reading AppContextProvider; returns true for a debug app or
     * when the strategy config turns debugLog on.
     */
    fun isDebugEnabled(): Boolean {
        ServiceLocator.init()
        return AppContextProvider.isDebug() || ImStrategyConfigHolder.config.debugLog
    }

    /**
     * Returns null when the scene has no decision tree or no config map. It does not load the
     * store itself, so callers run ensureStoreLoaded first.
     */
    fun querySingle(
        scene: SceneType,
        sceneData: ActionBarRequest,
        configSource: ActionBarConfigSource?
    ): IBusinessConfig? {
        if (isDebugEnabled()) {
            GsonUtils.toJson(sceneData, false)
        }
        val startTime = System.currentTimeMillis()
        val evaluator = evaluatorLazy.value
        val tree = configStore.decisionTree[scene.key]
        if (tree == null) {
            return null
        }
        val map = configStore.getConfigMap(scene.key)
        if (map == null) {
            return null
        }
        // A track tree is built only when the evaluator has a trackService; otherwise tracking is
        // skipped entirely.
        val scpTrackTree = if (evaluator.trackService != null) SCPTrackTree(null, null, null) else null
        val root = tree.root
        val selected = if (root != null) {
            var scpTrackNode: SCPTrackNode? = null
            if (scpTrackTree != null) {
                scpTrackTree.root = SCPTrackNode(null, null, null, null, null, null, null, null)
                scpTrackNode = scpTrackTree.root
            }
            // The result pairs a config name with a flag that is later reported as isFallback; a
            // null or empty name is replaced by tree.defaultConfigName, e.g. ("", true) becomes
            // (defaultConfigName, true).
            val result = DecisionTreeEvaluator.evaluateConfigName(root, configSource, sceneData, scpTrackNode)
            val configName = result.first
            (if (configName.isNullOrEmpty()) tree.defaultConfigName else configName) to result.second
        } else {
            StrategyPlatformManager.isDebugEnabled()
            // A tree without a root always uses the default name with the flag set to false.
            tree.defaultConfigName to false
        }
        // A selected name missing from the config map gives a null config rather than an error.
        val matched = (selected.first?.let { map[it] } as IBusinessConfig?) to selected.second
        if (scpTrackTree != null) {
            // Tracking failures are swallowed so that the selected config is still returned.
            try {
                scpTrackTree.result = matched.first?.let {
                    listOf(
                        it
                    )
                }
                // Type 1 marks a single-config query; fetchBusinessConfigs reports type 2 for list
                // queries.
                scpTrackTree.type = 1
                evaluator.trackService?.report(scpTrackTree)
            } catch (ex: Exception) {
            }
        }
        val resultConfig: IBusinessConfig? = matched.first
        val isFallback: Boolean = matched.second
        ServiceLocator.init()
        // The debug query report reads the tree and config map from the store again and is sent
        // only in a debug app with an available track service.
        if (AppContextProvider.isDebug() && TrackServiceProvider.getTrackService().isAvailable()) {
            TrackServiceProvider.getTrackService().report(
                SCPQueryData(scene, configStore.decisionTree[scene.key], configSource, sceneData,
                    configStore.getConfigMap(scene.key), resultConfig?.let { listOf(it) },
                    System.currentTimeMillis(), 1)
            )
        }
        isDebugEnabled()
        // Elapsed time runs from startTime to this call, labelled "single"; a null sceneName is
        // reported as an empty string.
        StrategyPerformanceReporter.reportQuery(
            scene.key,
            sceneData.sceneName ?: "",
            "single",
            System.currentTimeMillis() - startTime,
            isFallback
        )
        return resultConfig
    }

    /**
     * Never suspends. It returns the scene's config map only when the key is in pendingKeys;
     * otherwise it returns an empty map at once and, when pinned, starts a background fetch whose
     * result later calls can use.
     */
    override fun loadResources(
        scene: SceneType,
        uid: String,
        pinned: Boolean
    ): Map<String, ResourceItem2> {
        if (!FeatureGate.isEnabled()) {
            return emptyMap()
        }
        ServiceManager.get().getService(IDMResourceLoadService::class.java).loader.reportLoad(
            "scp_resource", scene.key, null,
            configStore.decisionTree.containsKey(scene.key), null, null
        )
        val key = scene.key
        val store = configStore
        // Runs when the scene has no stored config yet.
        val onMissing = { _: String, _: String ->
            if (pinned) {
                CoroutineScope(AppDispatchers.background).launch {
                    fetchRemoteConfig(listOf(scene), uid, "auto_retry")
                }
            }
        }
        ensureStoreLoaded(uid, store)
        if (!store.pendingKeys().contains(key)) {
            onMissing(key, uid)
            return emptyMap()
        }
        return store.getConfigMap(key) ?: emptyMap()
    }


    /**
     * Unlike fetchBusinessConfig, a pinned scene with no tree waits here for the fetch to finish,
     * so the query that follows can see freshly stored data.
     */
    override suspend fun getBusinessConfig(
        scene: SceneType,
        sceneData: ActionBarRequest,
        configSource: ActionBarConfigSource?,
        type: String,
        pinned: Boolean
    ): IBusinessConfig? {
        if (!FeatureGate.isEnabled()) {
            return null
        }
        ensureStoreLoaded(type, configStore)
        ServiceManager.get().getService(IDMResourceLoadService::class.java).loader.reportLoad(
            "scp_resource", scene.key, null,
            configStore.decisionTree.containsKey(scene.key), null, null
        )
        if (pinned) {
            if (!configStore.decisionTree.containsKey(scene.key)) {
                fetchRemoteConfig(listOf(scene), type, "auto_retry")
                isDebugEnabled()
            }
        }
        val querySingle = querySingle(scene, sceneData, configSource)
        return querySingle
    }

    /**
     * Non-suspending variant: a pinned scene with no tree gets null now while the fetch runs in
     * the background.
     */
    override fun fetchBusinessConfig(
        scene: SceneType,
        sceneData: ActionBarRequest,
        configSource: ActionBarConfigSource?,
        type: String,
        pinned: Boolean
    ): IBusinessConfig? {
        if (!FeatureGate.isEnabled()) {
            return null
        }
        ensureStoreLoaded(type, configStore)
        ServiceManager.get().getService(IDMResourceLoadService::class.java).loader.reportLoad(
            "scp_resource", scene.key, null,
            configStore.decisionTree.containsKey(scene.key), null, null
        )
        if (pinned) {
            if (!configStore.decisionTree.containsKey(scene.key)) {
                CoroutineScope(AppDispatchers.background).launch {
                    fetchRemoteConfig(listOf(scene), type, "auto_retry")
                }
                isDebugEnabled()
                return null
            }
        }
        val querySingle = querySingle(scene, sceneData, configSource)
        return querySingle
    }

    override fun initializer(): StrategyInitializer {
        return StrategyInitializer
    }

    /**
     * Returns the config map when not pinned or when the key is pending; otherwise it waits for a
     * fetch and still returns an empty map, whatever the fetch's outcome.
     */
    override suspend fun fetchResources(
        scene: SceneType,
        uid: String,
        pinned: Boolean
    ): Map<String, ResourceItem2> {
        if (!FeatureGate.isEnabled()) {
            return emptyMap()
        }
        ensureStoreLoaded(uid, configStore)
        ServiceManager.get().getService(IDMResourceLoadService::class.java).loader.reportLoad(
            "scp_resource", scene.key, null,
            configStore.decisionTree.containsKey(scene.key), null, null
        )
        if (!pinned || configStore.pendingKeys().contains(scene.key)) {
            return configStore.getConfigMap(scene.key) ?: emptyMap()
        }
        fetchRemoteConfig(listOf(scene), uid, "auto_retry")
        return emptyMap()
    }

    override fun registerListener(listener: StrategyListener) {
        // The map is used as a set, so registering the same listener twice keeps one entry.
        ListenerRegistry.listeners[listener] = Unit
    }

    /**
     * Reads the store without loading it, so before the first load it reflects whatever the store
     * holds at that time.
     */
    override fun hasConfig(scene: SceneType): Boolean {
        val store = configStore
        return store.decisionTree.containsKey(scene.key) || store.pendingKeys().contains(scene.key)
    }

    /**
     * True only for a non-null response with status_code 0; a disabled gate or an empty or "0" uid
     * makes fetchRemoteConfig return null, so the result is false.
     */
    override suspend fun refreshResources(
        scenes: List<SceneType>,
        uid: String,
        source: String
    ): Boolean {
        val response: BaseResponse? = fetchRemoteConfig(scenes, uid, source)
        return response != null && response.status_code == 0
    }

    override fun typeAdapterFactory(): StrategyConfigDataTypeAdapterFactory {
        return StrategyConfigDataTypeAdapterFactory
    }

    /**
     * When the gate is off, a NoopPolicy is returned in place of the DateTimeFunctionHandler.
     */
    override fun configSource(): ActionBarConfigSource {
        if (!FeatureGate.isEnabled()) {
            return NoopPolicy()
        }
        return DateTimeFunctionHandler()
    }

    /**
     * Returns every matching config for the scene. The query runs when the scene is not pinned or
     * already has a tree; a pinned scene without a tree waits for a fetch and returns an empty
     * list.
     */
    override suspend fun fetchBusinessConfigs(
        scene: SceneType,
        sceneData: ActionBarRequest,
        configSource: ActionBarConfigSource?,
        type: String,
        pinned: Boolean
    ): List<IBusinessConfig> {
        if (!FeatureGate.isEnabled()) {
            return emptyList()
        }
        ensureStoreLoaded(type, configStore)
        ServiceManager.get().getService(IDMResourceLoadService::class.java).loader.reportLoad(
            "scp_resource", scene.key, null,
            configStore.decisionTree.containsKey(scene.key), null, null
        )
        if (!pinned || configStore.decisionTree.containsKey(scene.key)) {
            val startTime = System.currentTimeMillis()
            val evaluator = evaluatorLazy.value
            val tree = configStore.decisionTree[scene.key]
            if (tree == null) {
                return emptyList()
            }
            val map = configStore.getConfigMap(scene.key)
            if (map == null) {
                return emptyList()
            }
            val trackService = evaluator.trackService
            val scpTrackTree = if (trackService != null) SCPTrackTree(null, null, null) else null
            val root = tree.root
            val selected = if (root != null) {
                val result = DecisionTreeEvaluator.collectConfigNames(root, configSource, sceneData, scpTrackTree?.root)
                var names = result.first
                // An empty match list falls back to a one-element list holding the default name,
                // or stays empty when there is no default.
                if (names.isEmpty()) {
                    names = tree.defaultConfigName?.let { listOf(it) } ?: emptyList()
                }
                names to result.second
            } else {
                (tree.defaultConfigName?.let { listOf(it) } ?: emptyList()) to false
            }
            // Names are resolved in order and missing ones are skipped, e.g. names ["a", "b"] with
            // only "b" in the map give [configB].
            val configs = ArrayList<IBusinessConfig>()
            for (name in selected.first) {
                val config = map[name] as IBusinessConfig?
                if (config != null) {
                    configs.add(config)
                }
            }
            val matched = configs to selected.second
            if (scpTrackTree != null) {
                try {
                    scpTrackTree.result = matched.first
                    scpTrackTree.type = 2
                    evaluator.trackService?.report(scpTrackTree)
                } catch (ex: Exception) {
                }
            }
            val resultConfigs: List<IBusinessConfig> = matched.first
            val isFallback: Boolean = matched.second
            ServiceLocator.init()
            if (AppContextProvider.isDebug() && TrackServiceProvider.getTrackService().isAvailable()) {
                TrackServiceProvider.getTrackService().report(
                    SCPQueryData(scene, configStore.decisionTree[scene.key], configSource, sceneData,
                        configStore.getConfigMap(scene.key), resultConfigs,
                        System.currentTimeMillis(), 2)
                )
            }
            StrategyPerformanceReporter.reportQuery(
                scene.key,
                sceneData.sceneName ?: "",
                "all",
                System.currentTimeMillis() - startTime,
                isFallback
            )
            return resultConfigs
        }
        fetchRemoteConfig(listOf(scene), type, "auto_retry")
        isDebugEnabled()
        return emptyList()
    }

    /**
     * Returns null when the gate is off or the uid is empty or "0", returns a failed response
     * unchanged, and otherwise stores the response before returning it. Every return path flushes
     * MethodIDManager when recording was enabled at entry.
     */
    suspend fun fetchRemoteConfig(scenes: List<SceneType>, uid: String, source: String): StrategyConfigData? {
        val shouldRecord = MethodIDManager.shouldRecord(137329)
        if (!FeatureGate.isEnabled()) {
            if (shouldRecord) MethodIDManager.flush()
            return null
        }
        if (uid.isEmpty() || uid == "0") {
            if (shouldRecord) MethodIDManager.flush()
            return null
        }
        ensureStoreLoaded(uid, configStore)
        val cache = remoteLoader.value
        val keys = scenes.map { it.key }.toTypedArray()
        // Callers asking for the same user and scenes share one running request.
        val requestKey = cache.requests.keys.firstOrNull { it.first == uid && it.second.contentEquals(keys) } ?: Pair(uid, keys)
        var pendingRequest = cache.requests[requestKey]
        if (pendingRequest == null) {
            // The request runs on a background scope that is not tied to the caller, and the
            // completion handler drops the cache entry so a later call starts a fresh request.
            val job = CoroutineScope(AppDispatchers.background).async {
                StrategyConfigRequest.fetch(keys, source)
            }
            pendingRequest = job
            cache.requests[requestKey] = pendingRequest
            job.invokeOnCompletion { cache.requests.remove(requestKey) }
        }
        val response = pendingRequest.await()
        // A null or non-zero-status response is passed back without touching the store or starting
        // any preloading.
        if (response == null || response.status_code != 0) {
            if (shouldRecord) MethodIDManager.flush()
            return response
        }
        val preloader = actionBarHolder.value
        val patchedResponse = response.copy(
            decisionTree = response.decisionTree,
            resourceScenes = response.resourceScenes,
            errScenes = response.errScenes,
            lightInteractionEntry = response.lightInteractionEntry,
            streakMilestone = response.streakMilestone,
            lightInteractionEntryTest = response.lightInteractionEntryTest,
            lightInteractionCommonResource = response.lightInteractionCommonResource,
            actionBarEntry = response.actionBarEntry,
            actionBarBaseState = response.actionBarBaseState,
            actionBarStateTransfer = response.actionBarStateTransfer,
            preshownStickerConfigResolvingResult = response.preshownStickerConfigResolvingResult,
            preshownStickerScoreUpdatingResult = response.preshownStickerScoreUpdatingResult,
            chatFeaturesConfig = response.chatFeaturesConfig,
            config = response.config
        )
        val preloadShouldRecord = MethodIDManager.shouldRecord(137336)
        val urlSet = LinkedHashSet<Pair<String, StickerStyle?>>()

        // Static button images are collected only when the setting is non-zero: from
        // actionBarEntry when ActionBarSwitch is off, else from the base-state buttons plus each
        // transfer's resultButton. The LinkedHashSet drops duplicate URL and style pairs and keeps
        // the first-seen order.
        if (ConfigSetting.settingLazy.value != 0) {
            val staticUrls = LinkedHashSet<Pair<String, StickerStyle?>>()

            if (!ActionBarSwitch.isEnabled()) {
                val entryMap = patchedResponse.actionBarEntry
                entryMap?.forEach { entry ->
                    val actionBarStrategyConf = entry.value
                    val entries = actionBarStrategyConf.actionBarButtonConf
                    entries?.forEach { actionBarButtonConf ->
                        val collectPreloadUrls = ActionBarResourcePreloader.collectPreloadUrls(actionBarButtonConf)
                        staticUrls.addAll(collectPreloadUrls)
                    }
                }
            } else {
                val baseState = patchedResponse.actionBarBaseState
                baseState?.forEach { entry1 ->
                    val actionBarStrategyConf = entry1.value
                    val entries = actionBarStrategyConf.actionBarButtonConf
                    entries?.forEach { actionBarButtonConf ->
                        val collectPreloadUrls = ActionBarResourcePreloader.collectPreloadUrls(actionBarButtonConf)
                        staticUrls.addAll(collectPreloadUrls)
                    }
                }

                val transfer = patchedResponse.actionBarStateTransfer
                transfer?.forEach { entry2 ->
                    val actionBarStrategyTransferConf = entry2.value
                    val entries = actionBarStrategyTransferConf.transferList
                    entries?.forEach { actionBarTransferConf ->
                        val nestedConfig = actionBarTransferConf.resultButton
                        nestedConfig?.let {
                            val collectPreloadUrls = ActionBarResourcePreloader.collectPreloadUrls(it)
                            staticUrls.addAll(collectPreloadUrls)
                        }
                    }
                }
            }

            urlSet.addAll(staticUrls)
        }

        // Each URL is submitted with its style when present; an exception stops the remaining
        // submissions and is swallowed.
        try {
            for (pair in urlSet) {
                val request = ImageRequestFactory.fromUrl(pair.first)
                val style = pair.second
                style?.let {
                    request.bindStyle(style)
                }
                request.submit2()
            }
        } catch (ex: Exception) {
        }
        if (preloadShouldRecord) MethodIDManager.flush()
        // Light-interaction images are preloaded only when the platform service reports pinned, on
        // the preloader's scope, without blocking this call.
        if ((ServiceManager.get().getService(ILightInteractionPlatformService::class.java) as LightInteractionPlatformServiceImpl).isPinned()) {
            preloader.coroutineScopeLazy.value.launch {
                val imageUrls = mutableSetOf<String>()
                val lightInteractionEntry = patchedResponse.lightInteractionEntry
                lightInteractionEntry?.let {
                    lightInteractionEntry.forEach { _, entry ->
                        val imageUrl = if (entry.base.type == NodeType.STATIC) {
                            (entry as StaticNode).resource.resource.url_list
                        } else if (entry.base.type == NodeType.DYNAMIC) {
                            (entry as DynamicNode).resource.resource.url_list
                        } else {
                            null
                        }
                        // For a URL with a dot, the gif variant and a ".jpeg" suffix are added,
                        // and the original URL only when it ends with "gif", ignoring case. For
                        // example, "a/b.png" adds "a/b.gif" and "a/b.png.jpeg", while "x.GIF" adds
                        // "x.GIF", "x.gif" and "x.GIF.jpeg". A URL without a dot is added as it
                        // is.
                        imageUrl?.forEach {
                            val dot = "."
                            val index = it.lastIndexOf(dot)
                            if (index != -1) {
                                val gifUrl = it.substring(0, index + 1) + "gif"
                                val endsWithGif = it.endsWith("gif", true)
                                if (endsWithGif) {
                                    imageUrls.add(it)
                                }
                                imageUrls.add(gifUrl)
                                imageUrls.add("$it.jpeg")
                            } else imageUrls.add(it)
                        }
                    }
                }
                val commonResources = patchedResponse.lightInteractionCommonResource
                commonResources?.let {
                    commonResources.forEach {
                        // Common resources follow the same variant rule as entry images.
                        it.imageUrl.url_list.forEach {
                            val dot = "."
                            val index = it.lastIndexOf(dot)
                            if (index != -1) {
                                val gifUrl = it.substring(0, index + 1) + "gif"
                                val endsWithGif = it.endsWith("gif", true)
                                if (endsWithGif) {
                                    imageUrls.add(it)
                                }
                                imageUrls.add(gifUrl)
                                imageUrls.add("$it.jpeg")
                            } else imageUrls.add(it)
                        }
                    }
                }
                imageUrls.forEach {
                    val request = ImageRequestFactory.fromUrl(it)
                    request.submit2()
                }
            }
        }
        val store = configStore
        val sceneKeys = scenes.map { it.key }
        // The old platform data is read before being replaced, because the merge steps copy error,
        // resource, light and scene data from it into the new data.
        val oldData: StrategyPlatformData? = store.platformData
        val keva: Keva = store.kevaLazy.value
        val t = System.currentTimeMillis()
        var failed = true
        // An Exception leaves failed true and is swallowed, so the store keeps its previous data
        // if the failure came before the assignment. Any other Throwable is reported and rethrown.
        try {
            val preComputed = StrategyDataMapper.toPlatformData(response)
            if (oldData != null) {
                StrategyConfigStore.restoreErrScenes(preComputed, oldData)
                StrategyConfigStore.mergeResourceScenes(sceneKeys, preComputed, oldData)
                StrategyConfigStore.mergeLightScenes(sceneKeys, preComputed, oldData)
                StrategyConfigStore.mergeScenes(preComputed, oldData)
            }
            StrategyConfigStore.fillConfigNames(preComputed)
            store.platformData = preComputed
            StrategyDataMapper.applyPlatformData(response, preComputed)
            System.currentTimeMillis()
            // The full response is saved as JSON under the uid key.
            keva.storeString(uid, GsonUtils.toJson(response, false))
            failed = false
        } catch (ex: Exception) {
        } catch (ex: Throwable) {
            StrategyPerformanceReporter.reportStore("store_response", sceneKeys, false, System.currentTimeMillis() - t)
            throw ex
        }
        StrategyPerformanceReporter.reportStore("store_response", sceneKeys, failed, System.currentTimeMillis() - t)
        val preloader2 = actionBarHolder.value
        // Click-address prefetching runs only for a fetch that includes LIGHT_INTERACTION_ENTRY;
        // the response's trees are first narrowed to the requested scene keys.
        if (scenes.contains(SceneType.LIGHT_INTERACTION_ENTRY)) {
            val decisionTree = response.decisionTree
            val map = decisionTree?.let {
                decisionTree.filter { (key, _) ->
                    key in scenes.map { it.key }
                }
            }
            if (DeltaSetting.settingLazy.value == 1 && map != null) {
                // Prefetching is skipped when every requested key is already in the
                // primaryResource set.
                if (!map.keys.all { key -> preloader2.primaryResourceLazy.value.contains(key) }) {
                    preloader2.coroutineScopeLazy.value.launch {
                        map.any { (_, tree) ->
                            val nodes = tree.allNodes
                            nodes.any { node ->
                                val colorClick = node.data.colorStickerClickConfig
                                val address = colorClick?.buttonClickConfig?.address
                                val buttonClickAddress = node.data.rawStickerClickConfig?.buttonClickConfig?.address
                                val buttonAddress = node.data.rawStickerClickConfig?.buttonClickConfig?.address
                                // Each matched item is cut after its first "?" when that sits past
                                // index 0, e.g. "p?x=1" becomes "x=1", while "?x=1" is passed
                                // whole.
                                address?.match()?.ordered?.forEach { item ->
                                    PrefetchDataProcess.processPrefetchItem(item.substring(if (item.indexOf("?") > 0) item.indexOf("?") + 1 else 0))
                                }
                                buttonAddress?.match()?.ordered?.forEach { item ->
                                    PrefetchDataProcess.processPrefetchItem(item.substring(if (item.indexOf("?") > 0) item.indexOf("?") + 1 else 0))
                                }
                                buttonClickAddress?.match()?.ordered?.forEach { item ->
                                    PrefetchDataProcess.processPrefetchItem(item.substring(if (item.indexOf("?") > 0) item.indexOf("?") + 1 else 0))
                                }
                                true
                            }
                        }
                    }
                }
            }
        }
        if (FrequencyControl.userPortraitEnabled.value) {
            // Sends the network uid, the current user id (empty when null) and the fetched scene
            // keys.
            IMUserPortraitApi.get().repository().saveInteractions(
                ServiceManager.get().getService(INetwork::class.java).uid(),
                (ServiceLocator.accountService() as AccountUserService).getCurUserId().orEmpty(),
                scenes.map { it.key })
        }
        if (shouldRecord) MethodIDManager.flush()
        return response
    }

    /**
     * Empties the preloaded primaryResource set, then ensures the store is loaded; a store that is
     * already loaded is not reloaded.
     */
    fun clearCache(uid: String) {
        if (!FeatureGate.isEnabled()) {
            return
        }
        if (uid.isNotEmpty()) {
            // The result of this comparison is not used.
            uid == "0"
        }
        actionBarHolder.value.primaryResourceLazy.value.clear()
        ensureStoreLoaded(uid, configStore)
    }

    /**
     * Double-checked loading: the lock on this object makes a thread that waited skip loadConfig
     * if the other thread's load left loaded true. The uid is used only for the first load, so a
     * later call with another uid does not reload the store.
     */
    fun ensureStoreLoaded(uid: String, mgr: StrategyConfigStore) {
        if (!mgr.loaded) {
            synchronized(this) {
                if (!mgr.loaded) {
                    mgr.loadConfig(uid)
                }
            }
        }
    }
}
