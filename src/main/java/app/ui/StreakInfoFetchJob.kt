/*
 * Fetches streak pet info for one conversation from StreakPetApi and routes the outcome into
 * caches, listeners and an optional callback. run first maps the source string to an update-source
 * value. It then wraps the request in runCatching, so errors land in onFailure instead of
 * propagating. On success there are two outcomes: a response without shouldUpdate only records a
 * save with null data, while any other response is converted to pet data, pushes a changed
 * extension to StreakCache listeners and is handed to the pet manager to compare and save. Success
 * ends with onResult, failure with onFailure.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreaksInfoResponse
import com.ss.android.ugc.aweme.im.streak.impl.api.StreakPetApi

/**
 * 拉取 streak 信息的任务.
 */
class StreakInfoFetchJob(
    private val source: String,
    private val conversationId: String,
    private val petManager: StreakPetManager,
    private val logId: String,
    private val callback: StreakPetDataCallback?
) {

    suspend fun run() {
        // Any unknown source string falls back to OTHER. The chosen object is annotated later
        // through updateFromSource on the path without shouldUpdate and travels into each save as
        // the update source.
        val revokeEvent = when (source) {
            "pet_panel" -> StreakPetUpdateSource.PET_PANEL
            "pet_chat_page" -> StreakPetUpdateSource.PET_CHAT_PAGE
            "pet_status_msg" -> StreakPetUpdateSource.PET_STATUS_MSG
            else -> StreakPetUpdateSource.OTHER
        }
        // Any throwable from the conversation-type lookup, the cache read or the API call itself
        // is captured here rather than thrown from run.
        val fetchResult = runCatching {
            val imConversationType = conversationId.imConversationType.value
            // The cached serverDataVersion is sent so the server can judge whether new data is
            // needed; with no cached entry an empty version is sent.
            val curDataVersion = StreakCache.getStreakPetData(conversationId)?.serverDataVersion ?: ""
            StreakPetApi.getStreaksInfo(
                petManager.getRequestKey(conversationId),
                source,
                conversationId,
                imConversationType,
                curDataVersion,
                logId,
            )
        }
        fetchResult.onSuccess { response ->
            if (StreakAbUtils.useCompatibleStreakApi && response?.shouldUpdate != true) {
                logDebug("fetchStreaksInfo without shouldUpdate ${response?.petValue} logid=${response?.logPb?.imprId}")
                revokeEvent.updateFromSource = "without shouldUpdate"
                StreakCache.saveData(
                    oldData = null,
                    newData = null,
                    requestTime = response?.timestampMillis ?: 0L,
                    oldDataVersionChanged = false,
                    updateSource = revokeEvent,
                    logId = response?.logPb?.imprId
                )
                callback?.onResult(null, false)
                return@onSuccess
            }
            val value = response?.petValue
            // Built before the extension check because listeners receive it together with the new
            // extension.
            val newData = StreakEggUtils.fromPetValue(
                value,
                conversationId,
                responseTime = response?.timestampMillis ?: 0L
            )
            if (StreakExtensionToggle.isEnabled()) {
                val newStreakExtension = response?.extension
                logDebug("fetchStreaksInfo newStreakExtension.shouldDisplayPromotionalWidget=${newStreakExtension?.shouldDisplayPromotionalWidget}")
                // A null extension leaves the cached one untouched. Listeners fire only when the
                // new extension differs by equals from the cached one, so repeated identical
                // responses notify nobody.
                if (newStreakExtension != null) {
                    val oldStreakExtension = StreakExtensionCache.getExtension(conversationId)
                    if (oldStreakExtension != newStreakExtension) {
                        logDebug("extension changed from $oldStreakExtension to $newStreakExtension")
                        StreakExtensionCache.extensionMap[conversationId] = newStreakExtension
                        val listeners = StreakCache.listeners
                        // The loop locks the listener collection itself, so code that adds or
                        // removes listeners under the same lock cannot interleave with it.
                        synchronized(listeners) {
                            for (listener in listeners) {
                                listener.onPetExtensionUpdated(conversationId, newStreakExtension, newData)
                            }
                        }
                    }
                }
            }
            logDebug(
                "fetchStreaksInfo with shouldUpdate in success ${newData} " +
                        "logid=${response?.logPb?.imprId}"
            )
            petManager.compareAndSaveStreakPetData(
                newData,
                response?.petFeUserData,
                response?.experimentFlag,
                response?.timestampMillis ?: 0L,
                true,
                updateSourceInfo = revokeEvent,
                logId = response?.logPb?.imprId
            )
            // The callback reports true for a completed fetch whatever compareAndSaveStreakPetData
            // decided to store.
            callback?.onResult(newData, true)
        }
        fetchResult.onFailure { e ->
            val exception = e as? ApiException
            val failedResponse = exception?.rawResponse as? StreaksInfoResponse
            // Failures still go through saveData with null data and requestTime 0. The log id
            // comes from the raw response when the API returned one.
            StreakCache.saveData(
                oldData = null,
                newData = null,
                requestTime = 0L,
                oldDataVersionChanged = false,
                updateSource = revokeEvent,
                logId = failedResponse?.logPb?.imprId
            )
            logError(
                "fetchStreaksInfo in failure, errorCode=${exception?.errorCode}" +
                        ", errorMsg=${exception?.errorMsg}" +
                        ", response=${exception?.response}" +
                        ", message=${e.message}"
            )
            callback?.onFailure()
        }
    }

}
