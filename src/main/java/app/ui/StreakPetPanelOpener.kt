/*
 * Opens a panel view for one conversation in a fixed order. openPanel registers the panel under a
 * random id with StreakPanelManager and starts its timeout. It then resolves the URL for the panel
 * mode, builds the init data, opens the view, caches it and records the open timing. Pet panels
 * then fetch fresh pet data through a callback that holds this opener, and the invite panel
 * preloads its template unless the pet is already invited. buildInitData turns streak and cached
 * pet data into the JSON handed to the page, and a later call with forceRefresh reads pet data
 * from StreakCache instead of the constructor value.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class StreakPetPanelOpener(
    val panelType: PanelMode,
    val conversationId: String,
    val streakData: StreakData?,
    val streakPetData: StreakPetData?,
    val ownerUid: String?,
    val extraInfo: String?,
    val sessionId: String?,
    val startTimeMillis: Long?
) : RouteResult {

    /**
     * Random per instance, this id keys the panel in StreakPanelManager.panels, PanelViewCache and
     * LynxPanelManager.records, and it is sent as traceId in the init data.
     */
    val panelId = UUID.randomUUID().toString()
    var panelCallback: KitView? = null
    var panelOpened = false

    @Volatile
    private var ttDispatchersInstance: IMDispatchers? = null

    // Host dispatchers, looked up once and then reused
    private val ttDispatchers: IMDispatchers
        get() {
            // The fast path reads the volatile field without locking, and the synchronized block
            // checks again so that concurrent first callers look up and cast the host dispatchers
            // only once.
            ttDispatchersInstance?.let { return it }
            return synchronized(this) {
                ttDispatchersInstance
                    ?: (HostServiceProvider.dispatchers() as IMDispatchers).also { ttDispatchersInstance = it }
            }
        }

    /**
     * This is evaluated during construction, so creating an opener already runs the dispatcher
     * lookup above.
     */
    val scope: CoroutineScope = CoroutineScopeFactory.create(
        ttDispatchers.dispatcher.plus(CoroutineJobs.newJob())
    )

    override suspend fun openPanel(context: Context) {
        // The holder is registered and the timeout is started before the URL check, so both stay
        // in place even when that check returns early.
        StreakPanelManager.panels[panelId] = StreakPanelHolder(
            panelId = panelId,
            panelMode = panelType
        )
        StreakPanelManager.scope.launch {
            StreakPanelManager.runPanelTimeout(panelId)
        }
        // The caller's start time is used when given, otherwise now, and it is stored in the delay
        // record next to the actual open time.
        val startMillis = startTimeMillis ?: System.currentTimeMillis()
        // takeIf treats an empty URL the same as a missing one.
        val url = app.ui.PanelUrlProvider.urlBuilder.invoke(panelType)
            .takeIf { it.isNotEmpty() }
        if (url == null) {
            InlineMsgLogger.logError("StreakPetLynxPanel, panel url is null")
            // A failed show is reported with zero duration, with extraInfo (or an empty string) as
            // panelType and the mode's value as bizType.
            StreakPanelTracker.instance.trackPanelShow(
                conversationId = conversationId,
                duration = 0,
                panelType = extraInfo ?: "",
                bizType = panelType.value,
                success = false,
                errorMessage = "panel url is null"
            )
            return
        }
        // The first init data uses the constructor's streakPetData, because forceRefresh is false.
        val initData = buildInitData(false)
        val isPetPanel = panelType == PanelMode.PET_MAIN || panelType == PanelMode.PET_SECOND
        val sparkContext = SparkContext().apply {
            this.initData = initData
            LJJLIIIJL(url)
            LJJJJLL(
                StreakLynxPanelListener(this@StreakPetPanelOpener, initData)
            )
            // Only PET_MAIN and PET_SECOND register the extra StateListener.
            if (isPetPanel) {
                LJJJJLL(StateListener(this@StreakPetPanelOpener, 0))
            }
        }
        LynxViewFactory(context, sparkContext).open()
        app.ui.PanelViewCache.cache.put(
            panelId,
            app.ui.PanelView(sparkContext, conversationId)
        )
        LynxPanelManager.records[panelId] = LynxPanelDelayRecord(
            conversationId = conversationId,
            bizType = panelType.value,
            startTimeMillis = startMillis,
            openTimeMillis = System.currentTimeMillis(),
            extraInfo = extraInfo
        )
        if (isPetPanel) {
            // pet panels: fetch the latest pet data
            val petConvo = PetConversationHolder(conversationId)
            val callback = StreakPetDataCallback(this)
            val fetcher = StreakPetDataFetcher.instance
            val petConversationId = petConvo.conversationId
            // The fetch runs on the fetcher's own scope, so openPanel returns without waiting, and
            // the result goes to StreakPetDataCallback, which holds this opener.
            fetcher.scope.launch {
                fetcher.fetchStreakPetData("pet_panel", petConversationId, null, callback)
            }
        } else if (panelType == PanelMode.PET_INVITE) {
            // invite panel: nothing to load once the pet is already invited
            val petData = streakPetData
            // When the pet is already invited, this returns without preloading; the panel itself
            // is already open and recorded at this point.
            if (petData != null && StreakEggUtils.isInvited(petData)) {
                return
            }
            app.ui.StreakInviteTemplateLoader.scope.launch {
                app.ui.StreakInviteTemplateLoader.preloadInviteTemplate(conversationId)
            }
        }
    }

    suspend fun buildInitData(forceRefresh: Boolean): String {
        val rootJson = JSONObject()
        // JSONObject.put returns the same object, so clientData is rootJson itself and
        // "server_data" is later added next to "client_data" at the root. bizType falls back to
        // OTHER when extraInfo is null or empty.
        val clientData = rootJson.put(
            "client_data",
            StreakLynxDataUtils.buildStreakLynxDataWithIntegers(
                conversationId = conversationId,
                streakData = streakData,
                streakPetData = if (forceRefresh) StreakCache.getPetData(conversationId) else streakPetData,
                enterType = StreakEnterType.CHAT,
                bizType = if (extraInfo.isNullOrEmpty()) StreakBizType.OTHER.value else extraInfo,
                traceId = panelId,
                petAppId = 0,
                petPackageId = null,
                isPetExclusive = false,
                ownerUid = ownerUid,
                entranceUid = sessionId,
                invitationMode = null
            )
        )
        val serverData = JSONObject()
        val jsonBuilder = PetPageCacheJsonBuilder(conversationId)
        val petExtraCache = StreakCache.petExtraCache
        // Only the lookup runs under the cache's monitor; the holder it returns is read afterwards
        // outside the lock.
        val cacheHolder = synchronized(petExtraCache) {
            petExtraCache.store.lookup(conversationId)
        }
        // With no cached holder, pet_panel_page_cache_data is still sent, holding whatever
        // PetPageCacheJsonBuilder starts with.
        if (cacheHolder != null) {
            val petData = cacheHolder.streakPetData
            jsonBuilder.json.put("name", petData.name)
            // Tasks are ordered by their map key, so keys 2, 1, 3 give the tasks for 1, 2, 3. They
            // are then serialized with Gson and parsed back into a JSONArray.
            val taskList = petData.tasks.entries
                .sortedBy { it.key }
                .map { it.value }
            jsonBuilder.json.put("tasks", JSONArray(GsonProtectorUtils.toJson(CardDataSerializer.gson, taskList)))
            jsonBuilder.json.put("cache_update_timestamp", cacheHolder.cacheUpdateTimestamp)
            // Null optional fields become empty strings, so these keys are present whenever the
            // cache entry exists.
            jsonBuilder.json.put("fe_common_data", petData.feCommonData ?: "")
            jsonBuilder.json.put("fe_extra_data", petData.feExtraData ?: "")
            jsonBuilder.json.put("pet_fe_user_data", petData.petFeUserData ?: "")
            jsonBuilder.json.put("server_data_version", petData.serverDataVersion ?: "")
        }
        serverData.put("pet_panel_page_cache_data", jsonBuilder.json)
        clientData.put("server_data", serverData)
        return clientData.toJsonString()
    }
}
