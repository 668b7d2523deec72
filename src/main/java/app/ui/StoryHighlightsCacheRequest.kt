package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsService
import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsOtherProfileVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutine body of `StoryHighlightsOtherProfileVM.tryRequestCache`.
 *
 * Serializes the highlight ids to JSON, asks [IStoryHighlightsService] for the cached
 * collection (null when the service is missing or the call fails), then launches
 * [StoryHighlightsCacheUpdate] on the main dispatcher to push the result into the
 * ViewModel state.
 */
class StoryHighlightsCacheRequest(
	private val highlightIds: List<String>,
	private val viewModel: StoryHighlightsOtherProfileVM,
) {

	suspend fun run() {
		TraceLogger.begin("StoryHighlightsOtherProfileVM@6f17.tryRequestCache\$2")
		// The service takes the ids as one JSON string rather than a list.
		val highlightIdsJson = GsonProtectorUtils.toJson(GsonHelper.getInstance().getGson(), highlightIds)
		// A missing service and any exception thrown by the call both end up as null. The update
		// below still runs with that null.
		val cachedCollection = runCatching {
			pluggableSpi(IStoryHighlightsService::class.java)?.requestCollectionCache(highlightIdsJson)
		}.getOrNull()
		// This launch is not awaited, so the end marker can be written before the state update
		// runs on Main.
		viewModel.viewModelScope.launch(Dispatchers.Main) {
			StoryHighlightsCacheUpdate(
				viewModel,
				highlightIds,
				cachedCollection,
			).run()
		}
		TraceLogger.end("StoryHighlightsOtherProfileVM@6f17.tryRequestCache\$2")
	}
}
