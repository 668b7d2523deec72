/*
 * Holds one default toast data; toastData lazily resolves to that same instance, so it is never
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.cointask.core.config.SearchCoinToastData

object SearchCoinToastHolder {
    val defaultToastData = SearchCoinToastData(3, null)
    val toastData by lazy<SearchCoinToastData?> { defaultToastData }
}
