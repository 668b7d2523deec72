/*
 * Bundles one smart-search action. op picks the kind: the default is 1, and loadMoreRelatedVideos
 * uses 2. It also carries the smart, related-video and vision request parameters, the target
 * stream, a load-more callback, a session key and the response status.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse

data class SmartSearchActionImpl(
    val op: Int = 1,
    val smartRequestParam: SmartSearchRequest2 = SmartSearchRequest2(),
    val rvRequestParam: RelatedVideosRequestParam = RelatedVideosRequestParam(),
    val visionRequestParam: SmartSearchRequest = SmartSearchRequest(),
    val streamModel: FlowChannels,
    val loadMoreCallback : (RelatedVideosDataResponse) -> Unit = {},
    val sessionKey: String = "",
    val responseHandleStatus: ResponseHandleStatus = ResponseHandleStatus()
)
