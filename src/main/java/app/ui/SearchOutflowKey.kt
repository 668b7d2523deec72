/*
 * Session id, read lazily from the search context, paired with a fixed event type.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.ams.SearchAppMeasurementModule

class SearchOutflowKey(module: SearchAppMeasurementModule): BaseOutflowKey() {
    val key: String by lazy {
        module.searchContext.sessionId
    }

    val eventType: String = "general_search_outflow"
}
