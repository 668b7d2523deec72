/*
 * Network status snapshot: error type, API result, exception and whether the load came from
 * pull-to-refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.SearchApiResult

data class SearchNetworkStatusData(
    @JvmField val curNetworkStatus: ErrorType? = null,
    @JvmField val apiResult: SearchApiResult? = null,
    @JvmField val exception: Exception? = null,
    @JvmField val enterFromPullRefresh: Boolean = false,
)
