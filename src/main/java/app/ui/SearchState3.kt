/*
 * List state for a search screen, which also holds the found users paired with a string.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class SearchState3(
    val searchResult: Pair<List<IMUser>, String>,
    override val listState: AssemListState<DiffItem2>
) : ExtendedListContract<SearchState3, DiffItem2>
