/*
 * Reads the draft count on the background dispatcher, then stores it in the source's draft store,
 * inside one trace section.
 */
package app.ui

import kotlinx.coroutines.withContext

class SaveDraftCountSuspendLambda(val source: DraftCountSource) {

    // Failures while reading or storing the draft count are ignored.
    suspend fun invoke() {
        TraceSection.begin("GuideCreateVideoWithEffectRepo@1a2.saveDraftCnt\$1")
        runCatching {
            val draftCnt = withContext(
                Dispatchers2.background) { DraftCountSuspendLambda(source).invoke() }
            // Not reached if the query throws, because runCatching swallows the exception.
            source.draftStore.putDraftCount(draftCnt)
        }
        TraceSection.end("GuideCreateVideoWithEffectRepo@1a2.saveDraftCnt\$1")
    }
}
