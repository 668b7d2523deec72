/*
 * Tracks in-flight smart search requests in a shared map, each paired with its async result and an
 * optional prefetch parameter, and builds new requests from an aweme. Cancelling reports the
 * cancel, acknowledges it on the IO dispatcher and drops the entry. It does so only when the
 * prefetch parameter exists and its status is not "hit".
 */
package app.ui

import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.SmartSearchInfoStruct
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.SmartSearchResponse
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.JobSupport

object SmartSearchManager {
    /**
     * A plain HashMap with no locking of its own.
     */
    @JvmField
    val pendingRequests: MutableMap<SmartSearchRequest, Pair<AsyncResult<ApiResponse<SmartSearchResponse>>, SmartSearchPrefetchParam?>> = HashMap()

    @JvmField
    var job: JobSupport

    init {
        createJob().LIZ(null)
        val support = createJob()
        support.LIZ(null)
        job = support
        SearchSecurityControlConfig.getConfig()
    }

    @JvmStatic
    fun cancelRequest(request: SmartSearchRequest) {
        // Unknown requests are ignored, and an entry with no prefetch parameter or with status
        // "hit" stays in the map untouched.
        val pendingRequest = pendingRequests[request] ?: return
        val second = pendingRequest.second
        if (second != null && second.status != "hit") {
            second.status = "cancel"
            second.endReason = "TIME_OUT"
            val event = SearchEnterTouchCancelEvent()
            event.addParam("enter_method", "SmartSearch")
            event.setIsCancel(true)
            event.setUpDownCost(0L)
            event.send()
            // The ack is launched on IO and is not awaited before the entry is removed.
            createScope(AppDispatchers.IO).launchTask {
                second.sendAck()
            }
            pendingRequests.remove(request)
        }
    }

    @JvmStatic
    fun buildRequest(aweme: Aweme, smartSearchInfoStruct: SmartSearchInfoStruct?, enterFrom: String, enterGroupId: String,commitAck:Boolean): SmartSearchRequest {
        val awemeId = aweme.aid ?: ""
        // Missing struct fields fall back to 2, 1 and 0 for find-similar, related videos and AI
        // overview respectively.
        val findSimilarIntent = smartSearchInfoStruct?.findSimilarIntentType ?: 2
        val takoEnabled = TakoServiceDelegate.service.getLayoutInfo().getMaxCount()
        // This is 0 when getMaxCount() is false; otherwise it is the struct's value, or 2 if that
        // is missing.
        val takoIntentType = if (takoEnabled) smartSearchInfoStruct?.askTakoIntentType ?: 2 else 0
        val relatedVideosIntent = smartSearchInfoStruct?.relatedVideosIntentType ?: 1
        val aiOverviewIntent = smartSearchInfoStruct?.aiOverviewIntentType ?: 0
        val key: String?
        val intentFrom: String?
        if (commitAck) {
            // Joins a random UUID, the current millis and a number in 0..99999 with underscores,
            // as in "<uuid>_<millis>_4213". Without commitAck, both key and intentFrom stay null.
            key = buildString {
                append(UUID.randomUUID())
                append("_")
                append(System.currentTimeMillis())
                append("_")
                append(Random.nextInt(0, 100000))
            }
            intentFrom = "smart_search_ahead"
        } else {
            key = null
            intentFrom = null
        }
        return SmartSearchRequest(
            findSimilarIntentType = findSimilarIntent,
            askTakoIntentType = takoIntentType,
            relatedVideosIntentType = relatedVideosIntent,
            aiOverviewIntentType = aiOverviewIntent,
            hotSpotId = 6,
            location = "",
            lat = 0L,
            appVersion = "visual_smart_search",
            enterFrom = enterFrom,
            enterMethod = enterGroupId,
            keyword = "smart_search",
            awemeId = awemeId,
            awemeType = 4,
            uuid = key,
            smartSearchIntentFrom = intentFrom,
            awemeDescJson = buildAwemeDescJson(aweme),
            disableEcomContentType = aweme.visualSearchInfo?.disableEcomContentType,
            apiControlInfo = aweme.visualSearchInfo?.apiControlInfo,
        )
    }
}
