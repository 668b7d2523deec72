/*
 * Bundles a search network status with its optional API result, exception, refresh callback,
 * custom status info and message.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.SearchApiResult

data class SearchNetworkStatusData(
    val curNetworkStatus: SearchNetworkStatus,
    val apiResult: SearchApiResult? = null,
    val exception: Exception? = null,
    val refreshFunc: (() -> Unit)? = null,
    val customStatusInfo: CustomStatusInfo? = null,
    val customMessage: String? = null
)
