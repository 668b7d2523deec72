/*
 * Holds view state for the visual vtag search: the tags, log data and full response, each wrapped
 * in OneShot and null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.search.AwemeV1SearchVtagResponse
import com.ss.android.ugc.aweme.feed.model.search.VTagStruct

data class SearchVisualVtagSelectState(
    val vTags: OneShot<List<VTagStruct>>? = null,
    val logPb: OneShot<LogPbBean>? = null,
    val response: OneShot<AwemeV1SearchVtagResponse>? = null
) : ViewState
