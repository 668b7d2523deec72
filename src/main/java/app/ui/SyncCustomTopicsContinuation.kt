package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicUpdateResponse
import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource
import com.ss.android.ugc.aweme.explore.monitor.cache.ExploreTopicTabMonitor

/**
 * Uploads custom topics only while the source's sync flag is set. Success reports a successful
 * sync end and clears the flag. An exception reports a failed end, forwards the exception to the
 * error reporter and leaves the flag set, so a later call tries the upload again.
 */
suspend fun syncCustomTopics(source: ExploreCustomTopicDataSource) {
    TraceSection.begin("ExploreCustomTopicDataSource@ab86.syncCustomTopics\$1")
    if (source.shouldSyncData.get()) {
        try {
            // No request means nothing to upload; the sync still counts as done.
            val result: ExploreCustomTopicUpdateResponse? = source.remoteCustomTopicDataSource
                .updateCustomTopics(source.topicRAMResponseWithoutRedPoint)
                ?.await()
            ExploreTopicTabMonitor.syncEnd(true)
            source.shouldSyncData.set(false)
        } catch (exception: Exception) {
            ExploreTopicTabMonitor.syncEnd(false)
            ErrorReporter.report(exception)
        }
    }
    TraceSection.end("ExploreCustomTopicDataSource@ab86.syncCustomTopics\$1")
}
