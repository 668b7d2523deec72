/*
 * Observes a streamed smart search and routes each chunk by its chunk source. Every chunk first
 * updates session timing and phase and publishes its impression id. After that, at most one branch
 * runs, for find-similar, ask-tako, related-videos, find-similar search results or AI overview
 * data. Unknown sources stop after the common steps. Completion and failure clear the handler's
 * loading flag.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.SmartSearchResponse
import kotlin.jvm.internal.AwS21S0300100_5
import kotlin.jvm.internal.AwS251S0300000_5

internal class SmartSearchChunkObserver(
    private val operatorHandler: SmartSearchOperatorHandler,
    private val viewModel: SmartSearchViewModel,
    private val startTime: Long
) : FlowObserver {

    /**
     * Only mode 1 launches completion follow-up work; in any other mode, completion just clears
     * the loading flag.
     */
    override fun onComplete() {
        operatorHandler.isLoading = false
        if (viewModel.mode == 1) {
            CoroutineBuilders.launch(CoroutineScopeFactory.create(IoDispatcher.dispatcher), null, null, {
                handleChunkCompleteSuspend(viewModel)
            }, 3)
        }
    }

    /**
     * The error handler is launched on the background dispatcher in every mode, and mode 1 adds
     * the failure handler on IO. Nothing here orders the two relative to each other.
     */
    override fun onFailed(th: Throwable) {
        operatorHandler.isLoading = false
        if (viewModel.mode == 1) {
            CoroutineBuilders.launch(CoroutineScopeFactory.create(IoDispatcher.dispatcher), null, null, {
                handleChunkFailedSuspend(viewModel)
            }, 3)
        }
        CoroutineBuilders.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, {
            handleChunkErrorSuspend(viewModel)
        }, 3)
    }

    override fun onNext(obj: Any?) {
        // A null chunk is ignored, while a non-null value of another type makes the cast throw.
        val searchResponse = obj as SmartSearchResponse? ?: return

        val session = getSession(viewModel.sessionId)

        val pauseMs = searchResponse.extra?.server_stream_time
        // The server stream time is stored once per session, with -1 meaning unset, and missing or
        // negative values are skipped. For example, 120 is stored over -1, and a later 80 leaves
        // 120.
        if (pauseMs != null && pauseMs >= 0L && session.getInferenceStartMillis() == -1L) {
            session.setInferenceStartMillis(pauseMs)
        }

        session.setPhase(searchResponse)
        session.setExitReason(searchResponse.logPbHolder?.let { SearchLogPbHolder(it.snapshot()) })
        session.setPauseMillis(System.currentTimeMillis())

        // This launch happens for every chunk, whatever its source, and runs separately from the
        // dispatch below.
        CoroutineBuilders.launch(operatorHandler.scope, null, null, {
            handleChunkImprIdSuspend(viewModel, searchResponse)
        }, 3)

        StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("chunk source: ").append(searchResponse.chunkSource))

        val chunkSource = searchResponse.chunkSource

        // The payload takes the chunk's log payload before dispatch. A null data list becomes
        // empty, and a missing payload skips dispatch.
        if (chunkSource == SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_FIND_SIMILAR.value) {
            val findSimilar = searchResponse.findSimilarResponse
            if (findSimilar != null) {
                val items = findSimilar.data ?: emptyList()
                findSimilar.logPb = searchResponse.logPb
                operatorHandler.dispatchChunkItems(items, SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_FIND_SIMILAR, findSimilar, viewModel, AwS251S0300000_5(operatorHandler, viewModel, findSimilar, 249))
            }
            return
        }

        // A coroutine is launched either way: the payload handler when data is present, otherwise
        // the empty handler.
        if (chunkSource == SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_ASK_TAKO.value) {
            val askTako = searchResponse.askTakoData
            if (askTako != null) {
                askTako.logPb = searchResponse.logPb
                CoroutineBuilders.launch(operatorHandler.scope, null, null, {
                    handleAskTakoSuspend(viewModel, askTako)
                }, 3)
            } else {
                CoroutineBuilders.launch(operatorHandler.scope, null, null, {
                    handleAskTakoEmptySuspend(viewModel)
                }, 3)
            }
            return
        }

        if (chunkSource == SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_RELATED_VIDEOS.value) {
            val relatedVideos = searchResponse.relatedVideosData
            if (relatedVideos != null) {
                val items = relatedVideos.data ?: emptyList()
                relatedVideos.logPb = searchResponse.logPb
                operatorHandler.dispatchChunkItems(items, SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_RELATED_VIDEOS, relatedVideos, viewModel, AwS251S0300000_5(operatorHandler, viewModel, relatedVideos, 250))
            }
            return
        }

        // Unlike the other list branches, this one also passes startTime into the final argument
        // of dispatchChunkItems.
        if (chunkSource == SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_FIND_SIMILAR_SEARCH_RESULT.value) {
            val findSimilar = searchResponse.findSimilarResponse
            if (findSimilar != null) {
                val items = findSimilar.data ?: emptyList()
                findSimilar.logPb = searchResponse.logPb
                operatorHandler.dispatchChunkItems(items, SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_FIND_SIMILAR_SEARCH_RESULT, findSimilar, viewModel, AwS21S0300100_5(operatorHandler, viewModel, findSimilar, startTime, 1))
            }
            return
        }

        // The AI overview data goes to its handler even when it is null.
        if (chunkSource == SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_AI_OVERVIEW.value) {
            val dataAiOverview = searchResponse.aiOverviewData
            CoroutineBuilders.launch(operatorHandler.scope, null, null, {
                handleAiOverviewSuspend(viewModel, dataAiOverview)
            }, 3)
            return
        }
    }
}
