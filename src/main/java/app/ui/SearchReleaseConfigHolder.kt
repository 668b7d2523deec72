/*
 * Provides the background-release player setting, read lazily with an empty key, together with a
 * separately built instance whose arguments are false and 0L.
 */
package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchEnterBackgroundReleasePlayer

internal object SearchReleaseConfigHolder {
    val enterBackgroundLazy: kotlin.Lazy<SearchEnterBackgroundReleasePlayer> =
        LazyFactory2.createLazy { SearchReleaseConfigProvider.getSearchEnterBackgroundReleasePlayer("") }
    val releasePlayer = SearchEnterBackgroundReleasePlayer(false, 0L)
}
