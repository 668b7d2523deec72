/*
 * Registers the search ads in a mixed search result list for measurement. Items whose feedType
 * equals 65280 and that carry an aweme are collected first. For each measurable one, the raw ad's
 * fetch source is set to "general_search_outflow" and the ad is registered. When a key resolves,
 * it is broadcast as a target-build event and sent to the context with a SceneInOutFlow.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SearchMixFeedMeasurer<T>(
    @JvmField val feeds: List<SearchMixFeed>?
) : MeasurementTask {
    override fun measure(context: MeasurementContext) {
        // A null list does nothing.
        val items = feeds ?: return

        val awemes = mutableListOf<Aweme>()
        for (item in items) {
            if (item.feedType == 65280) {
                val aweme = item.aweme
                if (aweme != null) {
                    awemes.add(aweme)
                }
            }
        }

        for (aweme in awemes) {
            aweme.requestId
            // A new handler is created for each item.
            val searchHandler = SearchAdMeasurementHandler()
            if (!searchHandler.isMeasurable(aweme)) continue

            val awemeRawAd = AdDataUtil.getRawAd(aweme)
            awemeRawAd?.fetchFrom = "general_search_outflow"

            searchHandler.register(aweme)

            val key = searchHandler.findMeasurementKey(aweme)
            if (key != null) {
                val notifier = MeasurementHub.getInstance().notifier
                notifier.send("m_target_build", key, { cb ->
                    cb.onActionEvent(key, aweme, "general_search_outflow")
                })

                context.dispatchFlow(SceneInOutFlow(), key)
            }
        }
    }
}
