/*
 * ViewState holding a mutable, nullable list of SearchKeyFramePoint, null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint

data class SearchVideoKeyFrameState (
    val searchKeyPoints:MutableList<SearchKeyFramePoint>? = null
): ViewState {
}
