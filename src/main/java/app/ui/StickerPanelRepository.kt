/*
 * Serves as the sticker-panel data store for one owner id. It loads panel info, category pages,
 * favorites and recents through liveEffectManager, and single effects through effectRepository.
 * Raw structs are converted into LiveEffect items and kept in in-memory state. Category pages go
 * through parseCategoryData, which stamps each effect with session and URL prefix, applies the
 * new-effect reverse filter, merges collection items, and then replaces or extends the matching
 * EffectGroup in panels. Favorites and recents are held as EffectGroup snapshots that are rebuilt
 * on every change rather than mutated. Most network-backed methods time the call and report stage
 * 1 when a value came back and stage 2 otherwise.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.EffectRelatedApi
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectNewEffectReverseSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectNewEffectReverseTimeSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.n
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import alrelin.api.anchor_tool.CategoryEffectsResponse
import alrelin.api.anchor_tool.EffectListResponse
import alrelin.api.anchor_tool.FinishInteractiveEffectReq
import alrelin.api.anchor_tool.PanelInfoResponse
import alrelin.api.anchor_tool.StartInteractiveEffectReq
import webcast.data.DefaultEffectListItemStruct

/**
 * ownerId serves as the default panel id for remote calls, is bound onto converted effects through
 * EffectUtils2.bindOwner, and is what getCurrentEffectId returns.
 */
class StickerPanelRepository(val ownerId: String) : LiveEffectStateStore() {
    val liveEffectManager = EffectRepository4()
    val effectRepository = EffectRepository2()
    /**
     * Copy-on-write list so readers such as getEffectDir and fetchEffects can iterate while pages
     * are being stored. Groups are found by key. Replacing a group is a remove followed by an add,
     * so the replaced group moves to the end of the list.
     */
    val panels = CopyOnWriteArrayList<EffectGroup<LiveEffect>>()
    /**
     * Created on first access. downloadEffect writes entries under "<extra>-<panel>" only when the
     * key is absent, so the first stored page wins. getEffectPath reads the same entries.
     */
    val categoryCache = lazy { ConcurrentHashMap<String, EffectGroup<LiveEffect>>() }

    /**
     * Assigned by every parseCategories call, including calls with a null response, which leave it
     * empty. fetchCategories returns it as-is once it is non-empty. parseCategoryData uses it to
     * look up panel names.
     */
    @Transient
    var categories: List<StickerCategory2> = ArrayList()
    
    /**
     * Set to true only when fetchCategoryEffects publishes at least one group, and exposed through
     * hasLocalEffects. clearCache leaves it unchanged.
     */
    @Volatile
    var isPanelUpdated = false

    /**
     * Maps a category key (empty string when the response has none) to the filtered list from the
     * latest parseCategoryData for that key. findEffect searches it first.
     */
    val categoryEffectsCache = ConcurrentHashMap<String, List<LiveEffect>>()
    /**
     * Replaced wholesale by updateFavorites and fetchEffectsResult. Each new group gets a fresh
     * list, so a caller holding an older group keeps seeing the old contents.
     */
    var favoritePanel = EffectGroup<LiveEffect>("favorite", ArrayList(), "favorite")
    /**
     * Rebuilt by updateRecents and fetchRecentEffects in the same copy-and-replace way as
     * favoritePanel.
     */
    var recentsPanel = EffectGroup<LiveEffect>(EffectConstants.RECENTS_KEY, ArrayList(), "Recents")
    /**
     * Filled by setCurrentEffect and read by findLocalEffect. Keyed by the effect's resource id
     * and constructed with capacity 16.
     */
    val effectByResourceId = LruCache7<String, LiveEffect>(16)
    /**
     * Checked by loadPanelEffects before it goes to the network. A hit is returned with a null
     * error.
     */
    val panelEffectsCache = ConcurrentHashMap<String, List<LiveEffect>>()
    /**
     * Filled by fetchEffectsByIds under the requested id. findEffect uses it as a fallback.
     */
    val effectByIdCache = LruCache7<String, LiveEffect>(16)

    companion object {
        @JvmStatic
        fun buildExtraParams(recommendScene: String?, apiExtra: Map<String, String?>?): Map<String, String?> {
            val extraParams: MutableMap<String, String?> = LinkedHashMap()
            val effectRecommend = JSONObject()
            // from is 1 only on the preview page. role is 0 on the preview or broadcast page and 1
            // elsewhere. putOpt skips null values, so room_id and recommend_scene are left out
            // when there is no room or no scene.
            effectRecommend.putOpt("from", if (isPreviewPage().isTrue()) 1 else 0)
            effectRecommend.putOpt("scene", ServiceLocator26.get(IBroadcastService::class.java).broadcastScene)
            effectRecommend.putOpt("role", if (isPreviewPage() || isBroadcastPage()) 0 else 1)
            effectRecommend.putOpt("number_of_audience", AudienceStats.INSTANCE.numberOfAudience)
            val room = DataChannelGlobal.instance.cd0(RoomSetting::class.java) as Room?
            effectRecommend.putOpt("room_id", room?.id)
            effectRecommend.putOpt("recommend_scene", recommendScene)
            (DataChannelGlobal.instance.cd0(RoomSetting::class.java) as Room?)?.let {
                val createTime = it.createTime
                if (createTime != null) {
                    // Converts now to whole seconds by integer division before subtracting. For
                    // example, now = 5,000,000 ms gives 5000 s, and createTime 4880 gives
                    // live_duration_seconds 120. The field is omitted when there is no room or no
                    // createTime.
                    effectRecommend.putOpt("live_duration_seconds", (TimeUtils5.nowMillis() / 1000) - createTime)
                }
            }
            val extra = JSONObject()
            extra.putOpt("effect_recommend", ViewUtils5.toJsonString(effectRecommend))
            extraParams["extra"] = ViewUtils5.toJsonString(extra)
            apiExtra?.let { extraParams.putAll(it) }
            return extraParams
        }

        @JvmStatic
        fun filterNewEffects(effects: Iterable<LiveEffect>): Iterable<LiveEffect> {
            val filtered = ArrayList<LiveEffect>()
            for (effect in effects) {
                val setting = LiveEffectNewEffectReverseSetting.INSTANCE
                if (!setting.enable() || (setting.enable() && effect.timeValue < LiveEffectNewEffectReverseTimeSetting.INSTANCE.value)) {
                    filtered.add(effect)
                }
            }
            return filtered
        }
    }

    /**
     * A null effect returns an empty unnamed group and leaves favorites untouched. On add, a copy
     * bound to the owner and tagged "favorite" is inserted at index 0 and all positions are
     * renumbered. For example, [A, B] plus C gives [C', A, B] at positions 0, 1, 2. Adding the
     * same effect twice yields two entries. On remove, the first item equal to effect is dropped
     * and positions are not renumbered.
     */
    fun updateFavorites(effect: LiveEffect?, add: Boolean): EffectGroup<LiveEffect> {
        if (effect == null) return EffectGroup("", emptyList(), "")
        effect.effectId
        // Works on a copy so the list inside the previous favoritePanel is never modified.
        val current = ArrayList(favoritePanel.items)
        if (add) {
            val copy = effect.copyItem()
            EffectUtils2.bindOwner(copy, ownerId)
            copy.setCategoryName("favorite")
            copy.setCategoryKey("favorite")
            ListProtector.add(current, 0, copy)
            current.forEachIndexed { index, item -> item.setPosition(index) }
        } else {
            current.remove(effect)
        }
        favoritePanel = EffectGroup(favoritePanel.name, current, favoritePanel.key)
        return favoritePanel
    }

    /**
     * On add, any entry with the same effectId is removed first, so a re-used effect moves to the
     * front. For example, recents [A, B, C] after using B become [B', A, C] at positions 0, 1, 2.
     * Returns nothing; callers read recentsPanel afterwards.
     */
    fun updateRecents(effect: LiveEffect?, add: Boolean) {
        if (effect == null) return
        effect.effectId
        val current = ArrayList(recentsPanel.items)
        if (add) {
            removeMatching(current) { it.effectId == effect.effectId }
            val copy = effect.copyItem()
            copy.setCategoryName(EffectConstants.RECENTS_KEY)
            copy.setCategoryName("Recents")
            ListProtector.add(current, 0, copy)
            current.forEachIndexed { index, item -> item.setPosition(index) }
        } else {
            current.remove(effect)
        }
        recentsPanel = EffectGroup(recentsPanel.name, current, recentsPanel.key)
    }

    /**
     * EffectEnv.prepare always runs first. The update check is only asked when the network reports
     * connected. An exception from the connectivity check counts as offline, so the method returns
     * false without a remote call.
     */
    override suspend fun checkEffectExists(panel: String, effectId: String): Boolean {
        EffectEnv.prepare()
        var isConnected = false
        try { isConnected = NetworkMonitor.INSTANCE.isConnected() } catch (_: Exception) {}
        return if (isConnected) {
            ComposerLogger.log("try to check need update effect")
            liveEffectManager.checkCategoryUpdated(effectId, panel)
        } else false
    }

    override suspend fun isEnabled(): Boolean {
        // Returns whatever checkPanelUpdated reports for ownerId.
        return liveEffectManager.checkPanelUpdated(ownerId)
    }

    override suspend fun fetchEffects(): List<EffectGroup<LiveEffect>> {
        // Returns the live panels list itself, not a snapshot, so later page loads are visible to
        // the caller.
        return if (panels.isNotEmpty()) panels else emptyList()
    }

    override suspend fun fetchRemoteEffects(
        select: String?,
        extra: Map<String, String?>?,
        force: Boolean
    ): StickerList2 {
        // Loads the first page of the "trending" panel with select as the recommend scene. Passing
        // null as extra makes downloadEffect use ownerId as the panel id and cache under
        // "null-trending".
        return downloadEffect("trending", select, null, extra)
    }

    override suspend fun saveEffect(effect: LiveEffect?, add: Boolean): EffectGroup<LiveEffect> {
        return updateFavorites(effect, add)
    }

    /**
     * Always goes to the network, unlike fetchCategories. Because parseCategories runs even on
     * failure, a failed call leaves categories empty.
     */
    override suspend fun fetchRecommendCategories(): List<StickerCategory2> {
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        val startMs = System.currentTimeMillis()
        val extra = buildExtraParams("", null)
        val resp = liveEffectManager.fetchPanelInfo(EffectConstants.DEFAULT_KEY, extra)
        val cost = System.currentTimeMillis() - startMs
        val success = resp.value != null
        val code = resp.errorCode()
        val msg = resp.errorMessage()
        EffectReporter.reportResult(
            stage = when { success -> 1; else -> 2 },
            count = 0,
            costMs = cost,
            errorCode = code,
            panel = EffectConstants.DEFAULT_KEY,
            errorMessage = msg
        )
        return parseCategories(resp.value)
    }

    /**
     * Takes one of three paths. Non-empty in-memory categories are returned directly. When
     * checkPanelUpdated is false, cached panel info is parsed without reporting. Otherwise the
     * panel info is fetched, the result is reported, and the response is parsed.
     */
    override suspend fun fetchCategories(): List<StickerCategory2> {
        if (categories.isNotEmpty()) {
            return categories
        }
        if (!liveEffectManager.checkPanelUpdated(ownerId)) {
            ComposerLogger.setScene("Sticker")
            ComposerLogger.extra = ""
            val cached = liveEffectManager.fetchPanelInfoCached(EffectConstants.DEFAULT_KEY)
            return parseCategories(cached.value)
        }
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        val startMs = System.currentTimeMillis()
        val extra = buildExtraParams("", null)
        val resp = liveEffectManager.fetchPanelInfo(EffectConstants.DEFAULT_KEY, extra)
        val cost = System.currentTimeMillis() - startMs
        val success = resp.value != null
        // The reported code is -2 when there is no error, the ApiException4 code or the
        // CronetRequestException cronetError when the error is one of those types, and -1 for any
        // other error.
        val code = if (resp.error == null) -2 else (resp.error as? ApiException4)?.errorCode ?: (resp.error as? CronetRequestException)?.cronetError ?: -1
        val msg = ErrorReporter3.messageOf(resp.error)
        EffectReporter.reportResult(
            stage = when { success -> 1; else -> 2 },
            count = 0,
            costMs = cost,
            errorCode = code,
            panel = EffectConstants.DEFAULT_KEY,
            errorMessage = msg
        )
        return parseCategories(resp.value)
    }

    /**
     * Reads only the cached panel info and, through parseCategories, overwrites categories with
     * the result.
     */
    override suspend fun fetchTopCategories(): List<StickerCategory2> {
        val resp = liveEffectManager.fetchPanelInfoCached(EffectConstants.DEFAULT_KEY).value
        return parseCategories(resp)
    }

    override fun getDefaultEffect(): EffectGroup<LiveEffect> = recentsPanel

    /**
     * On success, recentsPanel is rebuilt from the converted server list, keeping its name and
     * key. On failure it is left as it was, and a new empty group with the same name and key is
     * returned.
     */
    override suspend fun fetchRecentEffects(extra: Map<String, String?>?): EffectGroup<LiveEffect> {
        val startMs = System.currentTimeMillis()
        val resp = liveEffectManager.fetchRecentUsedEffects(ownerId, extra)
        val cost = System.currentTimeMillis() - startMs
        val data = resp.value
        if (data != null) {
            recentsPanel = EffectGroup(
                recentsPanel.name,
                convertPanel(recentsPanel.name, recentsPanel.key, data).items,
                recentsPanel.key
            )
            // report success
            EffectReporter.reportResult(
                stage = 1,
                count = recentsPanel.items.size,
                costMs = cost,
                errorCode = -1,
                panel = recentsPanel.key,
                errorMessage = ""
            )
            return recentsPanel
        } else {
            // report error
            val code = resp.errorCode()
            val msg = resp.errorMessage()
            EffectReporter.reportResult(
                stage = 2,
                count = 0,
                costMs = cost,
                errorCode = code,
                panel = "Recents",
                errorMessage = msg
            )
            return EffectGroup(recentsPanel.name, emptyList(), recentsPanel.key)
        }
    }

    /**
     * Updates local recents before the server call so the panel reflects the use immediately. If
     * updateRecentUsed returns false, the entry is taken back out with updateRecents(effect,
     * false).
     */
    override suspend fun useEffect(effect: LiveEffect): EffectGroup<LiveEffect> {
        updateRecents(effect, true)
        val success = liveEffectManager.updateRecentUsed(ownerId, effect.effectId.toString(), true)
        if (!success) updateRecents(effect, false)
        return recentsPanel
    }

    /**
     * On success, favoritePanel is replaced by the converted server list. The response error is
     * forwarded in both branches, so a result can carry data and an error together. On failure,
     * favoritePanel is kept and the data is null.
     */
    override suspend fun fetchEffectsResult(extra: Map<String, String?>?): ApiResult2<Throwable, EffectGroup<LiveEffect>> {
        val startMs = System.currentTimeMillis()
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        val resp = liveEffectManager.fetchEffectList(ownerId, extra)
        val cost = System.currentTimeMillis() - startMs
        val data = resp.value
        if (data != null) {
            val parsed = convertPanel(favoritePanel.name, favoritePanel.key, data)
            favoritePanel = EffectGroup(
                favoritePanel.name,
                parsed.items,
                favoritePanel.key
            )
            EffectReporter.reportResult(
                stage = 1,
                count = favoritePanel.items.size,
                costMs = cost,
                errorCode = -1,
                panel = favoritePanel.key,
                errorMessage = ""
            )
            return ApiResult2(resp.error, favoritePanel)
        } else {
            val code = resp.errorCode()
            val msg = resp.errorMessage()
            EffectReporter.reportResult(
                stage = 2,
                count = 0,
                costMs = cost,
                errorCode = code,
                panel = "favorite",
                errorMessage = msg
            )
            return ApiResult2(resp.error, null)
        }
    }

    /**
     * Each raw item is cast to Effect and converted. For every requested id, the first converted
     * effect whose resourceId equals it is cached under that id; ids without a match are not
     * cached. The returned order follows the raw response, not effectIds.
     */
    override suspend fun fetchEffectsByIds(effectIds: List<String>): List<LiveEffect> {
        val result = ArrayList<LiveEffect>()
        val raw = effectRepository.fetchEffectsRaw(mapOf("panel" to ownerId), effectIds)
        val rawList = raw?.first ?: emptyList()
        
        for (item in rawList) {
            result.add(EffectConverter.convertModel(item as Effect))
        }
        
        for (id in effectIds) {
            for (e in result) {
                if (e.resourceId == id) {
                    effectByIdCache.put(id, e)
                    break
                }
            }
        }
        return result
    }

    override suspend fun fetchEffectInfo(
        panel: String,
        effectId: String,
        extra: Map<String, String?>?
    ): LiveEffect? {
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        
        // A null value converts to a null result. Otherwise the channel response is turned into a
        // single LiveEffect for the given panel.
        val resp = effectRepository.fetchEffectInfo(effectId, extra).value as EffectChannelResponse?
        return resp?.let { effectResp -> ComposerManager.INSTANCE.convertChannel(effectResp, effectId, panel) }
    }

    /**
     * Looks the effect up by key alone. panel is only passed on to the conversion.
     */
    override suspend fun fetchEffectByKey(panel: String, key: String): LiveEffect? {
        val model = effectRepository.fetchEffectByKey(key)
        
        return model?.let { convertedModel -> ComposerManager.INSTANCE.convertChannel(convertedModel as EffectChannelResponse, key, panel) }
    }

    override suspend fun fetchEffectByName(
        panel: String,
        effectName: String,
        tag: String
    ): LiveEffect? {
        // Fetches the category page for effectName and tag and converts it. A missing page gives
        // null.
        val model = effectRepository.fetchCategoryPage(effectName, tag)
        return model?.let { convertedModel -> ComposerManager.INSTANCE.convertCategoryPage(convertedModel as CategoryPageModel, panel, tag) }
    }

    override suspend fun fetchEffectsWithTag(
        panel: String,
        key: String,
        tag: String,
        tab: String?,
        extra: Map<String, String?>?
    ): LiveEffect? {
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        // The three numeric arguments are passed as zero, and only the first element of the result
        // is converted.
        val result = effectRepository.fetchEffectsWithTag(key, tag, 0, 0, 0, tab, extra)
        return result.first?.let { model -> ComposerManager.INSTANCE.convertCategoryPage(model as CategoryPageModel, panel, tag) }
    }

    /**
     * Paged loads (byName false) use the panel's stored cursor and sorting position and the
     * configured page size. By-name loads pass zero for limit, cursor and sorting position. The
     * pagination state records hasMore as false for by-name loads, and parseCategoryData appends
     * paged loads to an existing panel but replaces the panel for by-name loads.
     */
    override suspend fun applyEffectWithOptions(
        panel: String,
        key: String,
        id: String?,
        extra: Map<String, String?>?,
        isForce: Boolean,
        byName: Boolean
    ): StickerList2 {
        val startMs = System.currentTimeMillis()
        // A panel with no stored state starts from a fresh LoadState35 built from the configured
        // page size, true and 0. Only its cursor and sortingPosition are read here.
        val opt = loadStates[panel] ?: LoadState35(LiveEffectLoadOptSetting.INSTANCE.getStickerPageSize(panel), true, 0)
        var resp: ApiResult2<*, CategoryEffectsResponse.Data>
        if (!byName) {
            resp = liveEffectManager.fetchCategoryEffects(
                panel = id ?: ownerId,
                panelName = panel,
                limit = LiveEffectLoadOptSetting.INSTANCE.getStickerPageSize(panel),
                cursor = opt.cursor,
                sortingPosition = opt.sortingPosition,
                extra = buildExtraParams(key, extra),
                forbidCache = isForce
            )
        } else {
            resp = liveEffectManager.fetchCategoryEffects(
                panel = id ?: ownerId,
                panelName = panel,
                limit = 0,
                cursor = 0,
                sortingPosition = 0,
                extra = buildExtraParams(key, extra),
                forbidCache = isForce
            )
        }
        val effects = resp.value
        // Pagination is updated only when both the response data and its category page are
        // present. A failed call leaves the stored cursor unchanged.
        effects?.let {
            val page = it.categoryEffects
            page?.let { p ->
                updatePagination(p.cursor, p.sortingPosition, panel, p.hasMore && !byName)
            }
        }
        val cost = System.currentTimeMillis() - startMs
        val success = resp.value != null
        // Parsing also stores the page into panels and categoryEffectsCache as a side effect, so
        // it runs before reporting.
        val parsed = parseCategoryData(resp.value, !byName)
        val code = resp.errorCode()
        val msg = resp.errorMessage()
        EffectReporter.reportResult(
            stage = when { success -> 1; else -> 2 },
            count = parsed.items.size,
            costMs = cost,
            errorCode = code,
            panel = panel,
            errorMessage = msg
        )
        return parsed
    }

    override suspend fun deleteEffect(effectId: String): Boolean {
        // Passes effectId and ownerId to checkEffectExists in that order, so it returns false
        // whenever the device is offline.
        return checkEffectExists(effectId, ownerId)
    }

    /**
     * Null data returns null. Each reward effect is bound to the owner, named with REWARD_KEY,
     * keyed "livereward" and given effect type 1. An empty reward list also returns null rather
     * than an empty list.
     */
    override suspend fun submitEffectParams(extra: Map<String, String?>?): StickerList2? {
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        val data = liveEffectManager.submitEffectParams(ownerId, 100, extra)
        
        return data?.let { d ->
            val rewardEffects = d.rewardEffects
            
            val stickerItems = rewardEffects.map { effectData ->
                val effectItem = EffectConverter.toLiveEffect(effectData)
                EffectUtils2.bindOwner(effectItem, ownerId)
                effectItem.setCategoryName(EffectConstants.REWARD_KEY)
                effectItem.setCategoryKey("livereward")
                EffectTypeChecker.setEffectType(1, effectItem)
                effectItem
            }
            if (stickerItems.isNotEmpty()) {
                StickerList2("livereward", EffectUtils2.sortEffects(stickerItems))
            } else {
                null
            }
        }
    }

    /**
     * A cache hit returns with a null error and no network call. On a miss, the effects are picked
     * out of the response map by panelKey; a missing entry gives null effects alongside the
     * response error.
     */
    override suspend fun loadPanelEffects(panelKey: String): ApiResult2<Throwable, List<LiveEffect>> {
        val cached = panelEffectsCache[panelKey]
        if (cached != null) {
            return ApiResult2(null, cached)
        }
        val resp = effectRepository.fetchPanelEffects(listOf(panelKey))
        val effects = resp.value?.get(panelKey)
        return ApiResult2(resp.error, effects)
    }
    
    override fun getCurrentEffectId(): String = ownerId
    override fun hasLocalEffects(): Boolean = isPanelUpdated
    /**
     * Effects without a resource id are ignored.
     */
    override fun setCurrentEffect(effect: LiveEffect) { effect.resourceId?.let { effectByResourceId.put(it, effect) } }
    override fun findLocalEffect(id: String): LiveEffect? = effectByResourceId.get(id)
    
    override fun loadCachedEffects(): Any = categories
    /**
     * Returns the repository itself as the board source.
     */
    override fun observeEffects(): BoardSource<EffectGroup<LiveEffect>> = this
    
    override suspend fun removeEffect(categoryKey: String): StickerList2 {
        // Reads the cached page stored for an empty scene, under the key
        // "fetchCategoryEffectList-<ownerId>-".
        return resolveEffectPath("", categoryKey)
    }
    
    override fun getEffectFile(categoryKey: String): StickerList2 {
        // Matches only groups keyed "trending" whose id equals categoryKey. A miss gives an empty
        // list.
        val items = panels.find { it.key == "trending" && it.id == categoryKey }?.items ?: emptyList<LiveEffect>()
        return StickerList2("trending", items, false)
    }
    
    override fun getEffectDir(categoryKey: String): StickerList2 {
        // Looks the group up by key alone. A miss gives an empty list under the requested key.
        val items = panels.find { it.key == categoryKey }?.items ?: emptyList<LiveEffect>()
        return StickerList2(categoryKey, items, false)
    }
    
    override suspend fun fetchTrendingEffects(categoryKey: String): StickerList2 {
        // Same cache-only read as removeEffect, but for the "trending" scene.
        return resolveEffectPath("trending", categoryKey)
    }
    
    /**
     * Reads only the local cache and never the network. The key is built from ownerId and scene:
     * owner "p1" with scene "trending" gives "fetchCategoryEffectList-p1-trending". On a hit, URLs
     * are filled in and the page version ("" if absent) is recorded under that same key. Any
     * throwable gives null data, which parseCategoryData turns into an empty StickerList2. The
     * non-original parse replaces the matching panel.
     */
    override suspend fun resolveEffectPath(scene: String, categoryKey: String?): StickerList2 {
        val panel = ownerId
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        val id = liveEffectManager
        val data: CategoryEffectsResponse.Data? = try {
            val cacheKey = "fetchCategoryEffectList-$panel-$scene"
            val cached = CacheStore.readCache(-1, CategoryEffectsResponse::class.java, cacheKey) as CategoryEffectsResponse?
            val cachedData = cached?.data
            if (cachedData != null) {
                EffectRepository4.fillCategoryUrls(cachedData)
                id.categoryVersions[cacheKey] = cachedData.categoryEffects?.version ?: ""
            }
            cachedData
        } catch (_: Throwable) {
            null
        }
        return parseCategoryData(data, false)
    }

    override suspend fun fetchCategoryEffects(extra: Map<String, String?>?): List<EffectGroup<LiveEffect>> {
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        // Returns an empty list as soon as the panel response has no value, without touching
        // panels.
        val data: EffectListResponse.Data = liveEffectManager.fetchEffectPanel(ownerId, extra).value ?: return emptyList()
        val processor = EffectGroupProcessor()
        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        val groups = ArrayList<EffectGroup<LiveEffect>>()
        val panelKey = data.panelKey
        // Flat and horizontal panels each produce a single group holding every effect, ordered
        // with orderEffects. Any other panel key is split into one group per category.
        if (panelKey == EffectConstants.FLAT_PANEL_KEY) {
            val effects = data.effects.map { struct ->
                val effect = EffectConverter.toLiveEffect(struct)
                effect.setCategoryName(EffectConstants.FLAT_PANEL_KEY)
                effect.setCategoryKey(EffectConstants.FLAT_PANEL_KEY)
                effect
            }
            val sortedEffects = EffectUtils2.orderEffects(effects)
            val collection = data.collection.map { struct ->
                val effect = EffectConverter.toLiveEffect(struct)
                effect.setCategoryName(EffectConstants.FLAT_PANEL_KEY)
                effect.setCategoryKey(EffectConstants.FLAT_PANEL_KEY)
                effect
            }
            EffectUtils2.mergeEffects(sortedEffects, collection, EffectConstants.FLAT_PANEL_KEY)
            groups.add(EffectGroup(EffectConstants.FLAT_PANEL_KEY, sortedEffects, EffectConstants.FLAT_PANEL_KEY, "", "", "", collection))
        } else if (panelKey == "livehorizontaleffects") {
            val effects = data.effects.map { struct ->
                val effect = EffectConverter.toLiveEffect(struct)
                effect.setCategoryName("livehorizontaleffects")
                effect.setCategoryKey("livehorizontaleffects")
                effect
            }
            val sortedEffects = EffectUtils2.orderEffects(effects)
            val collection = data.collection.map { struct ->
                val effect = EffectConverter.toLiveEffect(struct)
                effect.setCategoryName("livehorizontaleffects")
                effect.setCategoryKey("livehorizontaleffects")
                effect
            }
            EffectUtils2.mergeEffects(sortedEffects, collection, "livehorizontaleffects")
            groups.add(EffectGroup("livehorizontaleffects", sortedEffects, "livehorizontaleffects", "", "", "", collection))
        } else {
            // The collection list is built once and handed to every category group, so all groups
            // share the same list instance.
            val collection = data.collection.map { struct ->
                val effect = EffectConverter.toLiveEffect(struct)
                EffectTypeChecker.setEffectType(1, effect)
                effect
            }
            // An effect listed in several categories becomes a separate LiveEffect per category,
            // each tagged with that category's name and key. Categories left with no effects are
            // dropped.
            for (category in data.category) {
                // Effects of this category, in the order the panel lists them
                val categoryEffects = data.effects
                    .filter { struct -> category.effects.contains(struct.effectId) }
                    .map { struct ->
                        val effect = EffectConverter.toLiveEffect(struct)
                        effect.setCategoryName(category.name)
                        effect.setCategoryKey(category.key)
                        EffectTypeChecker.setEffectType(1, effect)
                        effect
                    }
                val sortedEffects = EffectUtils2.sortEffects(categoryEffects)
                EffectUtils2.mergeEffects(sortedEffects, collection, category.key)
                if (sortedEffects.isNotEmpty()) {
                    val tagsUpdatedAt = category.tagsUpdatedAt
                    groups.add(EffectGroup(category.name, sortedEffects, category.key, "", category.id, tagsUpdatedAt, collection))
                }
            }
        }
        // The processor runs over the groups before they are published.
        processor.process(groups)
        // Only a non-empty result replaces panels and marks the panel as updated. An empty result
        // leaves both as they were.
        if (groups.isNotEmpty()) {
            panels.clear()
            panels.addAll(groups)
            isPanelUpdated = true
            return groups
        }
        return emptyList()
    }

    /**
     * Returns the current favorites snapshot.
     */
    override fun getLatestEffect(): EffectGroup<LiveEffect>? {
        return favoritePanel
    }

    override fun findEffect(id: String): LiveEffect? {
        // Search the effects cached per category
        val allEffects = categoryEffectsCache.entries.map { it.value }
            .flatten()
        // Because ConcurrentHashMap iteration order is unspecified, a resource id present in
        // several categories may match any of them.
        val found = allEffects.find { it.resourceId == id }
        if (found != null) return found
        // Fall back to the effects cached by resource id
        return effectByIdCache.get(id)
    }
    
    /**
     * A null effect throws at the !! dereference. When modifyFavorite returns true, an empty
     * unnamed group is returned and favorites are untouched. When it returns false,
     * updateFavorites runs with the opposite of add.
     */
    override suspend fun updateEffect(effect: LiveEffect?, add: Boolean): EffectGroup<LiveEffect> {
        val modified = liveEffectManager.modifyFavorite(ownerId, effect!!.effectId.toString(), add)
        return if (modified) EffectGroup("", emptyList(), "") else updateFavorites(effect, !add)
    }
    
    override suspend fun downloadEffect(
        panel: String,
        key: String?,
        extra: String?,
        params: Map<String, String?>?
    ): StickerList2 {
        val startTime = System.currentTimeMillis()
        // The key "Guest" requests a limit of 0. Every other key uses the configured page size for
        // the panel.
        val pageSize = if (key != "Guest") LiveEffectLoadOptSetting.INSTANCE.getStickerPageSize(panel) else 0
        // Always loads the first page (cursor and sorting position 0) with the cache bypassed,
        // then stores that page's pagination state for later paged loads.
        val result = liveEffectManager.fetchCategoryEffects(
            panel = extra ?: ownerId,
            panelName = panel,
            limit = pageSize,
            cursor = 0,
            sortingPosition = 0,
            extra = buildExtraParams(key, params),
            forbidCache = true
        )
        result.value?.let {
            val categoryEffects = it.categoryEffects
            if (categoryEffects != null) {
                updatePagination(
                    categoryEffects.cursor,
                    categoryEffects.sortingPosition,
                    panel,
                    categoryEffects.hasMore
                )
            }
        }
        val costTime = System.currentTimeMillis() - startTime
        val result1 = if (result.value != null) 1 else 2
        val parsed = parseCategoryData(result.value, false)
        // Pages are cached under "<extra>-<panel>" unless extra equals DEFAULT_KEY. For example,
        // extra "x" with panel "y" is stored as "x-y", which getEffectPath finds when called with
        // panel "x" and key "y".
        if (extra != EffectConstants.DEFAULT_KEY) {
            val cacheKey = "$extra-$panel"
            if (categoryCache.value[cacheKey] == null) {
                categoryCache.value[cacheKey] = EffectGroup(panel, parsed.items, panel)
            }
        }
        EffectReporter.reportResult(
            stage = result1,
            count = parsed.items.size,
            costMs = costTime,
            errorCode = result.errorCode(),
            panel = panel,
            errorMessage = result.errorMessage()
        )
        return parsed
    }
    
    override fun getEffectPath(panel: String, key: String): StickerList2 {
        // A miss returns an empty list with an empty name rather than null.
        val cacheKey = "$panel-$key"
        val cached = categoryCache.value[cacheKey]
        return if (cached != null) {
            StickerList2(cacheKey, cached.items)
        } else {
            StickerList2("", emptyList<LiveEffect>())
        }
    }

    override suspend fun updateSettings(
        enabled: Boolean,
        config: n?
    ): Boolean {
        // A null config returns false without calling the API.
        if (config == null) return false
        // The config is parsed with Gson into a start request when enabled is true and a finish
        // request otherwise. True only means the API call returned without throwing; any exception
        // is logged and gives false.
        try {
            val context = ServiceLocator12.defaultLocator().get(EffectRelatedApi::class.java)
            if (enabled) {
                val req = GsonHolder3.gson().fromJson(config, StartInteractiveEffectReq::class.java)
                context.startInteractiveEffect(req)
            } else {
                val req = GsonHolder3.gson().fromJson(config, FinishInteractiveEffectReq::class.java)
                context.finishInteractiveEffect(req)
            }
            return true
        } catch (e: Exception) {
            Logger26.log("InteractiveE#repoError", e.message.toString())
            return false
        }
    }


    /**
     * Null data returns an empty StickerList2. Otherwise the method does several things in order:
     * reads the recommendation session, converts and filters the page and collection effects,
     * caches the page by category key, and updates panels. The third StickerList2 argument is true
     * when filtering dropped anything; for example, 10 converted effects with 8 kept gives true.
     */
    fun parseCategoryData(resp: CategoryEffectsResponse.Data?, isOriginal: Boolean): StickerList2 {
        if (resp == null) return StickerList2(null)
        var sessionId = ""
        var ok = false

        try {
            Logger26.log("EffectMonitor#session", "parse0: ${resp.extra?.effectRecommend}")
            // optString returns "" when the field is absent. JSONObject("") then throws, so a
            // missing or malformed extra leaves ok false and sessionId "" through the catch below.
            val this_ = JSONObject(resp.extra?.effectRecommend ?: "").optString("effect_recommend")
            Logger26.log("EffectMonitor#session", "parse0: $this_")
            val extraJson = JSONObject(this_ ?: "")
            
            ok = extraJson.optBoolean("is_recommendation", false)
            sessionId = extraJson.optString("session", "")

            Logger26.log("EffectMonitor#session", "parse: $ok, $sessionId")

        } catch (e: Throwable) {
            
            Logger26.log("EffectMonitor#session", "catched: ${e.message}")
        }

        val categoryEffectsData = resp.categoryEffects
        val categoryKey = categoryEffectsData?.categoryKey ?: ""
        

        val effectListRaw = categoryEffectsData?.effects
        var list: List<LiveEffect> = emptyList()

        if (categoryEffectsData != null && effectListRaw != null) {
            val effectList = effectListRaw.mapIndexed { _, it ->
                val e = EffectConverter.toLiveEffect(it)

                EffectUtils2.bindOwner(e, ownerId)
                
                e.sessionId = sessionId
                // Every effect gets the first URL prefix of the response and the same sessionId.
                e.urlPrefix = resp.urlPrefix.firstOrNull()
                val urlPrefix = resp.urlPrefix
                if (urlPrefix != null) {
                    val prefix = urlPrefix.firstOrNull()
                    if (prefix != null && e.resourceName.isNotEmpty()) {
                        val quizEffectFileConfig = QuizEffectFactory.createQuizEffect(e, prefix)
                        // The quiz resource counts as present only when the first file listed in
                        // its cache directory has exactly the effect's resource name. A missing
                        // directory makes listFiles return null, which is treated as missing. A
                        // stale file is deleted before the download is started.
                        val quizEffectFileDir: File = PathFile(CachePathUtil.getCachePath(quizEffectFileConfig))
                        val quizEffectFile = quizEffectFileDir.listFiles()?.firstOrNull()
                        // Download the quiz resource again unless its file is already in place
                        if (quizEffectFile == null ||
                            quizEffectFile.name != e.resourceName
                        ) {
                            ProviderHolder2.getProvider()
                                .report(
                                    "#DownloadQuizResource",
                                    "quizFileConfig=${quizEffectFileConfig}" +
                                            " quizFile=${quizEffectFile}" +
                                            " quizFileDir=${quizEffectFileDir}"
                                )
                            quizEffectFile?.delete()
                            Downloader2.download(quizEffectFileConfig) {}
                        }
                    }
                }
                EffectTypeChecker.setEffectType(1, e)
                e
            }

            // Ordering happens before filtering, and filterNewEffects keeps order, so the final
            // list stays ordered.
            list = EffectUtils2.orderEffects(effectList)
        }


        
        // From here on the filtered list is what gets cached, stored and returned. The unfiltered
        // list is only used to detect whether anything was dropped.
        val effectList = filterNewEffects(list).toList()

        val collectionListRaw = resp.categoryEffects?.collection
        var list2: List<LiveEffect> = emptyList()
        
        if (collectionListRaw != null) {
            val collectionList = collectionListRaw.map {
                val e = EffectConverter.toLiveEffect(it)

                EffectUtils2.bindOwner(e, ownerId)
                e.sessionId = sessionId
                e.urlPrefix = resp.urlPrefix.firstOrNull()
                EffectTypeChecker.setEffectType(1, e)
                e
            }
            list2 = filterNewEffects(collectionList).toList()
        }

        // The filtered page list, the filtered collection and the category key are passed to the
        // merge step.
        EffectUtils2.mergeEffects(effectList, list2, categoryKey)

        ComposerLogger.setScene("Sticker")
        ComposerLogger.extra = ""
        // Download flags are computed only when StickerSettings.enabled is false. Either check
        // reporting true marks the effect as downloaded.
        if (!StickerSettings.enabled) {
            effectList.forEach {
                it.setIsDownloaded(EffectDownloader.isEffectDownloaded(it) || EffectUtils2.isDownloaded(it))
            }
        }

        // Uses the same key as categoryKey, so a page with no category key is cached under "".
        categoryEffectsCache[resp.categoryEffects?.categoryKey ?: ""] = effectList



        // The panel name is "" when categories has not been loaded or does not contain this key.
        val panelName = categories.find { it.key == categoryKey }?.name ?: ""
        val existingPanel = panels.find { it.key == categoryKey }

        // Original loads with a panel already present append new effects, deduplicated by
        // effectId. For example, existing [A, B] plus page [B, C] gives [A, B, C], and the merged
        // list is what is returned. The rebuilt group is created without a collection.
        if (isOriginal) {
            if (existingPanel != null) {
                // Append the new page to the loaded panel, skipping effects already present
                val mergedItems = ArrayList<LiveEffect>()
                val existingIds = HashSet<Any?>()
                existingPanel.items.forEach { item ->
                    mergedItems.add(item)
                    existingIds.add(item.effectId)
                }
                effectList.forEach { item ->
                    if (!existingIds.contains(item.effectId)) {
                        mergedItems.add(item)
                        existingIds.add(item.effectId)
                    }
                }
                panels.remove(existingPanel)
                panels.add(
                    EffectGroup(
                        panelName,
                        mergedItems,
                        categoryKey
                    )
                )
                return StickerList2(categoryKey, mergedItems, effectList.size != list.size, isRecommend = ok)
            }
            panels.add(
                EffectGroup(
                    panelName,
                    effectList,
                    categoryKey,
                    collection = list2
                )
            )
        } else {
            // When no panel has this key, remove finds nothing and the new group is simply added.
            panels.remove(existingPanel)
            panels.add(
                EffectGroup(
                    panelName,
                    effectList,
                    categoryKey,
                    collection = list2
                )
            )
        }
        return StickerList2(categoryKey, effectList, effectList.size != list.size, isRecommend = ok)
    }

    /**
     * Keys equal to "trending" in any letter case are moved to the front, the rest keep response
     * order. For example, [A, Trending, B] becomes [Trending, A, B]. If several keys match, only
     * the last one is kept. A null response yields an empty list. categories is overwritten in
     * every case.
     */
    fun parseCategories(resp: PanelInfoResponse.Data?): List<StickerCategory2> {
        val categories = ArrayList<StickerCategory2>()
        var trendingCategory: StickerCategory2? = null
        resp?.categoryList?.let { categoryList ->
            categoryList.forEach { category ->
                if (category.key.lowercase() == "trending") {
                    trendingCategory = StickerCategory2(category.name, category.key, false)
                } else {
                    categories.add(StickerCategory2(category.name, category.key, false))
                }
            }
            if (trendingCategory != null) {
                ListProtector.add(categories, 0, trendingCategory)
            }
        }
        this.categories = categories
        return categories
    }

    /**
     * Clears only the category caches and panels. Favorites, recents, categories, the two LRU
     * caches, panelEffectsCache and isPanelUpdated are left as they are.
     */
    override fun clearCache() {
        categoryEffectsCache.clear()
        panels.clear()
        categoryCache.value.clear()
    }

    /**
     * Positions come from the raw index before filtering and sorting, so they can have gaps. For
     * example, raw [A, B, C] with B filtered out leaves A at 0 and C at 2. Collection items get no
     * position. A null raw list yields an empty list. Unlike parseCategoryData, this method does
     * not touch panels or the caches.
     */
    fun convertPanel(
        panelName: String,
        panelKey: String,
        data: DefaultEffectListItemStruct
    ): EffectGroup<LiveEffect> {
        val rawEffects = data.effects
        val rawCollection = data.collection
        ComposerLogger.setScene("Sticker")
        "performing sticker convert. panel: $panelName"
        ComposerLogger.extra = ""

        val effects = rawEffects?.mapIndexed { index, s ->
            val e = EffectConverter.toLiveEffect(s)

            EffectUtils2.bindOwner(e, ownerId)
            e.setCategoryName(panelName)
            e.setCategoryKey(panelKey)
            e.setPosition(index)
            EffectTypeChecker.setEffectType(1, e)
            e
        }
            ?.let { filterNewEffects(it) }
            ?.let { EffectUtils2.sortEffects(it) }
            ?.toList()
            ?: emptyList()

        val collection = rawCollection?.map {
            val e = EffectConverter.toLiveEffect(it)

            EffectUtils2.bindOwner(e, ownerId)
            e.setCategoryName(panelName)
            e.setCategoryKey(panelKey)
            EffectTypeChecker.setEffectType(1, e)
            e
        }
            ?.let { filterNewEffects(it) }
            ?.toList()
            ?: emptyList()

        EffectUtils2.mergeEffects(effects, collection, panelKey)
        return EffectGroup(
            panelName,
            effects,
            panelKey,
            "",
            "",
            "",
            collection
        )
    }
}
