package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.withContext

suspend fun saveDraftPublishModelCoroutine(model: VideoPublishEditModel) {
    TraceLogger.begin("SaveDraftByPath@46c6.genVideoPublishEditModel\$3")
    // Only creating the task runs on IO. The returned deferred is awaited afterwards, before the
    // trace ends.
    val deferred = withContext(CoroutineDispatchers.io) {
        genPublishModelTask(model)
    }
    deferred.await()
    TraceLogger.end("SaveDraftByPath@46c6.genVideoPublishEditModel\$3")
}
