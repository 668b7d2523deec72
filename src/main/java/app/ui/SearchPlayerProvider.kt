/*
 * Gives search measurement its provider id, taken lazily from the session id, and a fixed event
 * type.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.ams.SearchAppMeasurementModule

class SearchPlayerProvider(val searchModule: SearchAppMeasurementModule) : SearchPlayerSourceDelegate() {
    val providerId: String by lazy {
        searchModule.searchContext.sessionId
    }

    val eventType: String = "general_search_outflow"

    /**
     * Read on every call and may be null.
     */
    override fun getPlayer(): PlayerManager? {
        return searchModule.searchContext.playerManager
    }
}
