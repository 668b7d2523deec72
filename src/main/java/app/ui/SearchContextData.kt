/*
 * Context data that wraps a search context ability.
 */
package app.ui

import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

data class SearchContextData(val searchContext: ISearchContextAbility): ContextData
