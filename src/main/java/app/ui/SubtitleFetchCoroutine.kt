/*
 * Waits the per-video delay from AnchorConfig, then asks the panel view model to fetch anchor
 * subtitle info for the given word range.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.ECommerceAnchorPanelViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

class SubtitleFetchCoroutine(
    private val aweme: Aweme,
    private val model: ECommerceAnchorPanelViewModel,
    private val wordList: List<String>,
    private val startIndex: Int,
    private val endIndex: Int,
) {
    suspend fun run() {
        // getDelaySeconds is in seconds, so 2 becomes 2000 ms.
        val delayMs = AnchorConfig.getDelaySeconds(aweme) * 1000L
        delay(delayMs)

        model.fetchAnchorSubtitleInfo(startIndex, endIndex, wordList)
    }
}
