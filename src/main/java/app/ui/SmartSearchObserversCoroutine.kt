/*
 * Collects swipe events from pageRef and turns each into a state update or UI events, returning at
 * once if there is no swipe flow. UI data and new cost update the state, and a response cause sets
 * loading data only while the loading UI is shown. A generated embedding hides the loading UI and,
 * for realtime embeddings, emits events on the main dispatcher. Terminal errors are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import kotlinx.coroutines.withContext

private suspend fun VisualSearchDetailSharedVM.setUpSmartSearchObservers() {
    TraceLogger.begin("VisualSearchDetailSharedVM@fd36.setUpSmartSearchObservers$1")
    val swipes = pageRef?.swipes
    if (swipes == null) {
        TraceLogger.end("VisualSearchDetailSharedVM@fd36.setUpSmartSearchObservers$1")
        return
    }
    swipes.collect { swipe ->
        when (swipe) {
            is SwipeEvent.UiData -> updateState { copy(uiData = swipe.data) }
            is SwipeEvent.ResponseCause -> if (state.showLoadingUi) {
                // Otherwise the cause and error are dropped, so late responses after loading has
                // ended change nothing.
                setLoadingData(state, swipe.cause, swipe.loadError)
            }
            is SwipeEvent.NewCost -> updateState { copy(remainSeconds = swipe.seconds ?: remainSeconds) }
            is SwipeEvent.GeneratedEmbedding -> {
                updateState { copy(showLoadingUi = false) }
                // The loading UI is hidden before switching, and the events below are sent from
                // MainDispatcher.
                withContext(MainDispatcher) {
                    if (swipe.embedding.isRealtime) {
                        // The playlist is built from the sorted URL models using the embedding's
                        // embedIds.
                        val playlist = sortedUrlModels.toVisualSearchSmartImages(swipe.embedding.embedIds)
                        // Emitted in a fixed sequence: input is blocked, the detail opens with the
                        // sorted models and playlist, then the dialog is dismissed.
                        emitEvent(ShowSmartSearchEvent.BlockInput)
                        emitEvent(ShowSmartSearchEvent.OpenDetail(
                            embedId = swipe.embedding.embedId,
                            urlModels = sortedUrlModels,
                            actionCode = swipe.embedding.actionCode,
                            playlist = playlist,
                            sceneId = null
                        ))
                        emitEvent(ShowSmartSearchEvent.DismissDialog)
                    }
                }
            }
            is SwipeEvent.TerminalError -> {}
        }
    }
}
