/*
 * Runs the same combined-fetch flow for the SEA product detail page. Services on a SeaPdpViewModel
 * that want to fetch contribute requests, and one fetch through the shared impression repository
 * fills recommendFeed. Each service then receives its response and, if it still wants to fetch,
 * gets an exposure result code. bizType here comes from BcmDefaults, and lowerPricedEnabled is set
 * before setState.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.recommend.ISeaPdpRecommendService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

/**
 * Multi-feed recommend fetch runner for SEA PDP.
 */
suspend fun fetchMultiRecommendData(
   dialogData: DialogData,
    model: SeaPdpViewModel,
    services: Set<ISeaPdpRecommendService>
) {
    val laneParams = LaneParamsProvider.lookup(
        dialogData,
        "lib_track_builtin_lane_business"
    )
    val sourcePage = laneParams["first_source_page"] as? String
    val enterFrom = laneParams["enter_from_info"] as? String
    val enterParam = model.enterParam
    val bizType = BcmDefaults.bizType(enterParam)
    // Missing enter params give an empty map; a null int array from the factory ends as an empty
    // list.
    val trafficSource = (enterParam?.trackParams ?: HashMap()).let(TrafficSourceFactory::toIntArray)
        ?.let(ArrayUtils::toList) ?: emptyList()
    // Prefers the enter_from track param, else the lane's enter_from_info.
    val enterFromParam = (enterParam?.trackParams?.get("enter_from") as String?)
        ?: (laneParams["enter_from_info"] as? String)
    val enterFromMerge = enterParam?.trackParams?.get("enter_from_merge") as String?
    val authorId = enterParam?.trackParams?.get("author_id") as? String
    // Only a "video" source_page_type fills videoize and only "live" fills liveize, both from
    // source_content_id; any other type leaves both null.
    val videoize = if (enterParam?.trackParams?.get("source_page_type") == "video") {
        enterParam?.trackParams?.get("source_content_id") as? String
    } else {
        null
    }
    val liveize = if (enterParam?.trackParams?.get("source_page_type") == "live") {
        enterParam?.trackParams?.get("source_content_id") as? String
    } else {
        null
    }

    val repository = ImpressionRepositoryHolder.repository
    val requestList = ArrayList<CommonFeedRequest>()
    // A declining service contributes nothing, and request order follows the set's iteration
    // order.
    services.forEach { service ->
        if (!service.shouldFetch(model)) return@forEach
        val feedKey = service.feedKey()
        val isSticky = service.isSticky()
        val params = service.buildParams(model)
        requestList.add(
            CommonFeedRequest(
                feedKey = feedKey,
                sourcePage = sourcePage,
                enterFrom = enterFrom,
                bizType = bizType,
                trafficSource = trafficSource,
                enterFromParam = enterFromParam,
                enterFromMerge = enterFromMerge,
                pageType = "product_detail",
                sceneType = "product_detail",
                authorId = authorId,
                videoId = videoize,
                liveId = liveize,
                sticky = isSticky,
                params = params
            )
        )
    }

    val requestBody = RecommendFeedRequest(requestList)
    model.recommendFeed = repository.fetch(requestBody)
    // Iterates all services, not only those that sent a request; absent keys map to an all-null
    // response before onResult.
    services.forEach { service ->
        val response = model.recommendFeed?.feedMap?.get(service.feedKey())
            ?: CommonFeedResponse(null, null, null, null, null, null)
        service.onResult(model, response)
        // Re-checked after onResult, so it reflects the model as onResult left it.
        val log = service.shouldFetch(model)
        if (!log) return@forEach
        val isEmpty = service.isEmpty(response)
        // Worked cases: an empty response gives (10101010, "empty"); a present feed gives (0,
        // "success"); no feed or no recommendFeed gives (-1, "unknown").
        val trackResult = if (isEmpty) {
            10101010 to "empty"
        } else {
            val has = model.recommendFeed?.hasFeed(service.feedKey()) ?: false
            if (has) {
                0 to "success"
            } else {
                -1 to "unknown"
            }
        }

        ApiRequestResultTrack().let { track ->
            track.onExposure {
                mapOf(
                    "feed_key" to service.feedKey(),
                    "error_code" to trackResult.first,
                    "error_msg" to trackResult.second
                )
            }
            track.setEnabled(false)
        }
    }

    model.lowerPricedEnabled = true
    // Called after lowerPricedEnabled is set and every onResult has run.
    model.setState { }
}
