/*
 * Pushes the requested highlight ids and the cached collection, which may be null, into the
 * profile ViewModel's state between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsCollectionCacheResponse
import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsOtherProfileVM
import kotlin.jvm.internal.AwS360S0200000_1

/**
 * Coroutine body in `StoryHighlightsOtherProfileVM.tryRequestCache` that applies the
 * cached collection to the ViewModel state.
 */
class StoryHighlightsCacheUpdate(
	private val viewModel: StoryHighlightsOtherProfileVM,
	private val highlightIds: List<String>,
	private val cachedCollection: StoryHighlightsCollectionCacheResponse?,
) {

	fun run() {
		TraceLogger.begin("StoryHighlightsOtherProfileVM@6f17.tryRequestCache\$2\$1")
		// setState receives one object wrapping the ids, the collection and the constant 82; a
		// null collection is passed through as is.
		viewModel.setState(
			AwS360S0200000_1(
				highlightIds,
				cachedCollection,
				82,
			),
		)
		TraceLogger.end("StoryHighlightsOtherProfileVM@6f17.tryRequestCache\$2\$1")
	}
}
