/*
 * Collects the view model's trending flow for the list panel into an EffectEventCollector built
 * from the panel and 96.
 */
package app.ui

import Y.EffectEventCollector

/**
 * Lambda from SearchStickerListView@ab0d.observeTrending$1
 */
internal suspend fun SearchStickerListObserveTrendingLambda(
    searchstickerlistview: StickerSearchPanel
) {
    TraceLogger.begin("SearchStickerListView@ab0d.observeTrending\$1")

    searchstickerlistview.viewModel.trendingFlow.collect(EffectEventCollector(searchstickerlistview, 96))
    // This runs only if collect returns, which the code treats as impossible.
    throw KotlinNothingValueException()
}
