/*
 * Fetches subscribe-card options for a scene and its label ids through SubscribeHelper's cached,
 * deduplicated lookup, wrapped in matching trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeInfoResponse

internal suspend fun fetchShowCardInfo(
    scene: Int,
    labels: List<Int>,
): SubscribeInfoResponse? {
    TraceLogger.begin("SubscribeHelper@2963.tryShowSubscribeCard\$1\$resp\$1")
    val result = SubscribeHelper.fetchSubscribeInfo(scene, labels)
    TraceLogger.end("SubscribeHelper@2963.tryShowSubscribeCard\$1\$resp\$1")
    return result
}
