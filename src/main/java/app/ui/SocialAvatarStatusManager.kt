/*
 * Merges one user's avatar creation status, sticker-set task status and sticker set data into a
 * single StateFlow of IMSASharedState. Construction starts coroutines on a Main-thread scope. They
 * copy two service flows into private MutableStateFlows, refresh both services once and fetch the
 * first static sticker set. Two combine pipelines call updateUnifiedStatus on every change.
 * updateUnifiedStatus derives a state and caches it as JSON under a per-user key; when nothing can
 * be derived yet, it restores the cached state instead.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerSetsResp
import com.ss.android.ugc.aweme.model.IMSATaskDetail
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.json.JSONObject

class SocialAvatarStatusManager(
    private val userId: String,
    private val stickerSetFlow: Flow<IMStickerSetData?>
) {
    /**
     * Resolved on first access; every use goes through a safe call, so a null service leaves the
     * matching state at its initial value.
     */
    private val creationStatusService by lazy {
        ServiceManager.get(ISocialAvatarCreationStatusService::class.java)
    }
    private val fastFlowService by lazy { ServiceManager.get(SocialAvatarFastFlowService::class.java) }
    private val creationStatus = MutableStateFlow(IdentifierState(AvatarStatus.UNKNOWN))
    /**
     * Starts at RunningTaskKey, which keeps updateUnifiedStatus out of the PendingStickerBundle
     * branch until the service reports another status.
     */
    private val stickerSetState = MutableStateFlow<IMSAStatus>(RunningTaskKey)
    /**
     * Written by the first combine pipeline with the caller's sticker data and by the refresh
     * fetch, so whichever writes last feeds the second pipeline.
     */
    private val stickerSetFlowValue = MutableStateFlow<IMStickerSetData?>(null)
    private val unifiedStatusState = MutableStateFlow<IMSASharedState>(EmptyAvatarStatus)

    /**
     * Read-only view of the derived state; it starts as EmptyAvatarStatus until an update runs.
     */
    val unifiedStatus: StateFlow<IMSASharedState> = unifiedStatusState

    /**
     * The handler swallows uncaught exceptions silently; the scope gets a default Job, so such a
     * failure still cancels the other launched coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> })
    init {

        scope.launch {
            creationStatusService?.getCreationStatusFlow(userId)?.collect { status ->
                creationStatus.value = status
            }
        }
        scope.launch {
            fastFlowService?.getStatusFlow(userId)?.collect { status ->
                stickerSetState.value = status
            }
        }
        // Mirrors each emission of the caller's flow into stickerSetFlowValue and recomputes the
        // state at once.
        scope.launch {
            combine(
                stickerSetFlow,
                creationStatus,
                stickerSetState
            ) { stickerSetData, avatarStatus, _ ->
                stickerSetFlowValue.value = stickerSetData
                // Reads the current stickerSetState value directly; the combined third value is
                // ignored.
                updateUnifiedStatus(avatarStatus, stickerSetState.value, stickerSetData)
            }.collect()
        }
        // Each service is asked to query once; the results are expected to come back through the
        // flows collected above.
        scope.launch {
            TraceSection.begin("IMSocialAvatarStatusManager@4f1f.refreshAll\$1")
            creationStatusService?.queryCreationStatus(userId)
            fastFlowService?.getAvatarFlow(userId)
            scope.launch {
                TraceSection.begin("IMSocialAvatarStatusManager@4f1f.refreshStickerSet\$1")
                val res = try {
                    val api = StickerApiProvider.getApi()
                    // Requests only the first set (cursor 0, count 1) of static sticker type in
                    // the store scene, with files and metadata included.
                    val response = api.getStickerSets(
                        userId = userId,
                        include = listOf(StickerType.AIMOJI_STICKER_STATIC.type),
                        cursor = 0,
                        count = 1,
                        scene = StickerSceneType.STORE.scene.toString(),
                        needFilesAndMetas = true
                    )
                    if (response is GetStickerSetsResp) {
                        response.stickerSets?.firstOrNull()?.let {
                            IMStickerSetData(it.stickerSetMeta, it.stickers)
                        }
                    } else null
                } catch (e: Exception) {
                    // Any failure, or a response of another type, yields null, which then clears
                    // stickerSetFlowValue.
                    null
                }
                try {
                    stickerSetFlowValue.value = res
                    StringBuilder().append("Sticker set refreshed: ").append(res?.stickers?.size).append(" stickers").toString()
                } catch (e: Exception) {
                }
                TraceSection.end("IMSocialAvatarStatusManager@4f1f.refreshStickerSet\$1")
            }
            TraceSection.end("IMSocialAvatarStatusManager@4f1f.refreshAll\$1")
        }
        // Runs concurrently with the pipeline above; both write unifiedStatusState, so the later
        // call wins.
        scope.launch {
            combine(
                creationStatus,
                stickerSetState,
                stickerSetFlowValue
            ) { status, state, data ->
                updateUnifiedStatus(status, state, data)
            }.collect()
        }
    }

    /**
     * Precedence is fixed by the order of the when branches. A terminal avatar status beats
     * sticker data, and complete sticker data beats an in-progress state.
     */
    private fun updateUnifiedStatus(
        avatarStatus: IdentifierState,
        stickerSetStatus: IMSAStatus,
        effectStatus: IMStickerSetData?
    ) {
        val newStatus: IMSASharedState = when {
            // Example: FAILED gives IMSocialAvatarNone even if stickers are present.
            avatarStatus.status == AvatarStatus.IDLE ||
                    avatarStatus.status == AvatarStatus.DELETED ||
                    avatarStatus.status == AvatarStatus.FAILED -> {
                IMSocialAvatarNone
            }
            // Example: SUCCESSFUL with two stickers and non-null meta gives a StickerBundle; empty
            // stickers or null meta fall through to the next branch.
            effectStatus?.stickers?.isNotEmpty() == true &&
                    avatarStatus.status == AvatarStatus.SUCCESSFUL &&
                    effectStatus.meta != null -> {
                StickerBundle(
                    stickers = effectStatus.stickers!!,
                    stickerSetMetadata = effectStatus.meta,
                    taskDetails = buildTaskDetail(avatarStatus, stickerSetStatus)
                )
            }
            // Example: UPLOADING with a GeneratingState gives a PendingStickerBundle with no
            // stickers. The initial pair UNKNOWN and RunningTaskKey reaches the else branch.
            avatarStatus.status != AvatarStatus.UNKNOWN &&
                    stickerSetStatus !is RunningTaskKey -> {
                PendingStickerBundle(
                    stickers = when {
                        avatarStatus.status == AvatarStatus.UPLOADING -> emptyList()
                        // Stickers whose createSource is MIX_STUDIO are left out of the pending
                        // list.
                        effectStatus != null -> effectStatus.stickers?.filter {
                            it.createSource != CreateSourceType.MIX_STUDIO.source
                        } ?: emptyList()

                        else -> emptyList()
                    },
                    stickerSetMetadata = effectStatus?.meta,
                    taskDetails = buildTaskDetail(avatarStatus, stickerSetStatus)
                )
            }
            else -> EmptyAvatarStatus
        }

        // Every derived, non-empty state overwrites the cache entry for this user; only an empty
        // result reads from the cache.
        if (newStatus !is EmptyAvatarStatus) {
            try {
                val cacheKey = "sa_status_$userId"
                val jsonObj = when (newStatus) {
                    is StickerBundle -> {
                        JSONObject().apply {
                            put("type", "Generated")
                            putOpt("stickers", JsonConverter.toJson(newStatus.stickers, false))
                            putOpt("metadata", JsonConverter.toJson(newStatus.stickerSetMetadata, false))
                            putOpt("taskDetails", JsonConverter.toJson(newStatus.taskDetails, false))
                        }
                    }
                    is PendingStickerBundle -> {
                        JSONObject().apply {
                            put("type", "Generating")
                            putOpt("stickers", JsonConverter.toJson(newStatus.stickers ?: emptyList<StickerItem>(), false))
                            putOpt("metadata", JsonConverter.toJson(newStatus.stickerSetMetadata, false))
                            putOpt("taskDetails", JsonConverter.toJson(newStatus.taskDetails, false))
                        }
                    }
                    is IMSocialAvatarNone -> {
                        JSONObject().apply {
                            put("type", "NotAvailable")
                        }
                    }
                    is EmptyAvatarStatus -> {
                        JSONObject().apply {
                            put("type", "Undefined")
                        }
                    }
                    else -> null
                }
                
                // Storage errors are caught below, so the new state is still published at the end.
                SocialAvatarStatusCache.keva.storeString(cacheKey, jsonObj?.toString())
                "Cached status for user $userId: ${newStatus::class.simpleName}"
            } catch (e: Exception) {
                "Error caching status for user $userId"
            }
        } else {
            // No status can be derived yet, so fall back to the one cached for this user
            var cachedStatus: IMSASharedState? = null
            try {
                val cacheKey = "sa_status_$userId"
                // A missing key leaves cachedStatus null, and EmptyAvatarStatus is published.
                val jsonString = SocialAvatarStatusCache.keva.getString(cacheKey, null)
                if (jsonString != null) {
                    val jsonObj = JSONObject(jsonString)
                    val type = JSONObjectProtectorUtils.getString(jsonObj, "type")

                    cachedStatus = when (type) {
                        "Generated", "Generating" -> {
                            // Uses the same field names that the write path above stores.
                            val stickers = JsonConverter.fromJsonList(Array<StickerItem>::class.java, jsonObj.optString("stickers", ""), false)
                            val metadata = JsonConverter.fromJson(IMStickerSetMetaData::class.java, jsonObj.optString("metadata", ""))
                            val taskDetails = JsonConverter.fromJson(IMSATaskDetail::class.java, jsonObj.optString("taskDetails", ""))
                            
                            // A missing metadata or task detail throws into the catch below, which
                            // erases the entry so it is not reread.
                            val typedMetadata = metadata ?: throw Exception()
                            val typedTaskDetails = taskDetails ?: throw Exception()
                            
                            when (type) {
                                "Generated" -> StickerBundle(stickers, typedMetadata, typedTaskDetails)
                                "Generating" -> PendingStickerBundle(stickers, typedMetadata, typedTaskDetails)
                                else -> null
                            }
                        }
                        "NotAvailable" -> IMSocialAvatarNone
                        "Undefined" -> EmptyAvatarStatus
                        else -> null
                    }
                }
            } catch (e: Exception) {
                "Error getting cached status for user $userId"
                SocialAvatarStatusCache.keva.erase("sa_status_$userId")
                "Cleared cached status for user $userId"
            }
            // A cached Undefined or an unrecognized type is treated as no cache, and
            // EmptyAvatarStatus is published.
            if (cachedStatus != null && cachedStatus !is EmptyAvatarStatus) {
                "Using cached valid status for user $userId: ${cachedStatus::class.simpleName}"
                unifiedStatusState.value = cachedStatus
                "Unified status updated: $cachedStatus"
                // Skips the final assignment so the cached state is not replaced by the empty one.
                return
            }
            "No valid cached status found for user $userId, returning Undefined"
        }
        
        unifiedStatusState.value = newStatus
        "Unified status updated: $newStatus"
    }

    /**
     * Flattens the task status into IMSATaskDetail with fallbacks: an empty URL unless
     * CreatedExpressionState, a timestamp of -1 unless generating or uploading, a percentage of 0
     * unless generating. Example: GeneratingState with percentage 0.4 and timestamp t gives ("",
     * 0.4, t, false, …).
     */
    private fun buildTaskDetail(
        avatarStatus: IdentifierState,
        stickerSetStatus: IMSAStatus
    ): IMSATaskDetail {
        val expressionUrl = if (stickerSetStatus is CreatedExpressionState) stickerSetStatus.expressionUrl else ""
        val timestamp = when (stickerSetStatus) {
            is GeneratingState -> stickerSetStatus.timestamp
            is UploadingState -> stickerSetStatus.timestamp
            else -> null
        } ?: -1L
        val percentage = if (stickerSetStatus is GeneratingState) stickerSetStatus.percentage else 0f

        return IMSATaskDetail(
            expressionUrl,
            percentage ?: 0f,
            timestamp,
            stickerSetStatus is MissingSelfie,
            avatarStatus.isAISelfSideTask,
            avatarStatus.uploadingInfo.taskId ?: -1
        )
    }

}
