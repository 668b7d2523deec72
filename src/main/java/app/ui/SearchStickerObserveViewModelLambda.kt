/*
 * Collects the same trending flow for the dialog as its trending observer, passing 106 instead of
 * 105 to the EffectEventCollector.
 */
package app.ui

import Y.EffectEventCollector

/**
 * Lambda from SearchStickerDialogView@2b0d.observeViewModel$1
 */
internal suspend fun SearchStickerObserveViewModelLambda(searchstickerdialogview: EffectDataChannelHolder) {
    TraceLogger.begin("SearchStickerDialogView@2b0d.observeViewModel\$1")

    searchstickerdialogview.viewModel.trendingFlow.collect(EffectEventCollector(searchstickerdialogview, 106))
    // collect is expected never to return; if it does, the throw ends the coroutine.
    throw KotlinNothingValueException()
}
