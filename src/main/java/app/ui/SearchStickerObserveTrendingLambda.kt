/*
 * The dialog counterpart of the list's trending observer: collects the view model's trending flow
 * into an EffectEventCollector built from the dialog holder and 105.
 */
package app.ui

import Y.EffectEventCollector

/**
 * Lambda from SearchStickerDialogView@2b0d.observeTrending$1
 */
internal suspend fun SearchStickerObserveTrendingLambda(
    searchstickerdialogview: EffectDataChannelHolder
) {
    TraceLogger.begin("SearchStickerDialogView@2b0d.observeTrending\$1")

    searchstickerdialogview.viewModel.trendingFlow.collect(
        EffectEventCollector(
            searchstickerdialogview,
            105
        )
    )
    // Reached only if collect returns; no trace end is logged on this path.
    throw KotlinNothingValueException()
}
