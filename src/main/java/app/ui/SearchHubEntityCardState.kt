/*
 * Keeps the last entity card and drops it unless the result came from an entity switch.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.model.SearchHubEntityCard

class SearchHubEntityCardState {

    var entityCard: SearchHubEntityCard? = null

    fun clearOnEntitySwitch(param: SearchResultParam?) {
        // A null param, another enter method or any filter option clears the card.
        if ((param == null || param.enterMethod != "entity_switch" ||param.filterOption != null)) {
            entityCard = null
        }
    }

}
