/*
 * Immutable view state for the sug page, holding the response, its entity list and a success flag,
 * all null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse
import com.ss.android.ugc.aweme.search.model.SearchSugEntity

internal data class SugState(
        val response: EcSearchSugResponse? = null,
        val entityList: List<SearchSugEntity>? = null,
        val isSuccess: Boolean? = null
) : ViewState {
    override fun toString(): String =
            "EcSearchSugState(data=$response, entityList=$entityList, isSuccess=$isSuccess)"
}
