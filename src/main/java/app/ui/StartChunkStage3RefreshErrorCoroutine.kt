/*
 * Sets the over state to a refresh error, the same as the stage 2 helper.
 */
package app.ui

private suspend fun DataRequestExecutor.startChunkStage3RefreshErrorCoroutine() {
    store.overStateFlow.value = RefreshErrorState(
        refreshStrategy = StrategyRefresh.REFRESH_ERROR
    )
}
