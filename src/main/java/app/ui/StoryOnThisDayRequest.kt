package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.api.StoryApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun requestOnThisDayInfoForAlbum(callback: (List<Aweme>) -> Unit) {
    // A failed request is reported to the callback as an empty list
    val awemes = runCatching {
        StoryApi.api.getStoryOnThisDayInfo().awemes
    }.getOrDefault(emptyList())
    // The callback always runs on the main thread, including after a failed request.
    withContext(Dispatchers.Main) {
        callback(awemes)
    }
}
