/*
 * Resolver handler for awemes whose searchFeedType is search_separate_tab_lynx. It takes the data
 * source's first card position and passes it to ResultFactory together with the aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchFeedType

internal class SearchSeparateTabStrategy(
    private val dataLocator: SearchDataSource,
) : ResolverHandler {

    override fun matches(que: VideoEvent, aweme: Aweme): Boolean {
        return aweme.searchFeedType == "search_separate_tab_lynx"
    }

    /**
     * Events without an aweme are passed to ActionResolver along with this handler.
     */
    override fun resolveWithoutAweme(que: VideoEvent): ResultBase {
        return ActionResolver.resolve(this,que)
    }

    fun getTargetPosition(aweme: Aweme): Int {
        return dataLocator.findFirstCardPosition()
    }

    override fun resolve(que: VideoEvent, aweme: Aweme): ResultBase {
        val matchedPosition = getTargetPosition(aweme)
        return ResultFactory.create(matchedPosition, aweme)
    }
}
