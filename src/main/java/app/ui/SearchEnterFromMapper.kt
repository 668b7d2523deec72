/*
 * Rewrites the enter-from value "search_result" to "video_search"; every other value, null
 * included, is returned unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchEnterFromMapper : EnterFromMapper() {

    override fun mapEnterFrom(aweme: Aweme?, currentEnterFrom: String?, params: SearchParams?): String? {
        return if (currentEnterFrom != "search_result") {
            currentEnterFrom
        } else "video_search"
    }
}
