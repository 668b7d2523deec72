/*
 * Writes the given feeds to the impression repository under the queue's key inside a trace
 * section, passing null for the request's last two fields.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WriteImpressionRequest

suspend fun saveFeedImpressions(queue: PendingKeyQueue, targetFeedList: List<Feed>) {
    TraceSection.begin("ImpressionUtil@30d0.save$1")
    ImpressionRepositoryHolder.repository.writeImpressions(WriteImpressionRequest(queue.key, targetFeedList, null, null))
    TraceSection.end("ImpressionUtil@30d0.save$1")
}
