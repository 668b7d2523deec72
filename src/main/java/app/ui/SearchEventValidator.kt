/*
 * Checks search-result analytics events against cached search results. isAllowed selects which
 * events get checked. check accepts an event only when its search_result_id appears in the cached
 * results for its search_id. On a miss, check stores the event name and a message, and the getters
 * report them.
 */
package app.ui

import org.json.JSONObject

class SearchEventValidator(private val source: SearchResultCache) : SearchEventRule {
    private val validEvents = ListUtils16.newArrayList(
        "search_result_show",
        "search_result_click",
        "tiktokec_product_show",
        "tiktokec_product_click"
    )

    private val validTokenTypes = ListUtils16.newArrayList("mt_goods", "recommendation_card")

    /**
     * These are set only on a failed check and never cleared, so they describe the latest failure.
     */
    private var errorMsg: String? = null
    private var eventName: String? = null

    // all valid if eventName and token are valid
    override fun isAllowed(event: String, params: JSONObject?): Boolean {
        // True only when the event is one of the four names and token_type is one of the two
        // types.
        return !(!validEvents.contains(event) || !ListUtils17.contains(
            validTokenTypes,
            params?.optString("token_type")
        ))
    }

    // check details
    override fun check(event: String, params: JSONObject?): Boolean {
        val searchId = params?.optString("search_id")
        val resultId = params?.optString("search_result_id")

        // A missing cache, or no cached entry for the search id, gives an empty list, so the check
        // fails.
        val details = source.cache?.get(searchId) ?: emptyList()
        for (model in details) {
            val extra = model.cardData?.extraJson
            val rawData = extra?.let { JsonElementConverter.getObject(it.LJIILIIL(), "raw_data") }
            val searchResultId = rawData?.let { JsonElementConverter.getString(it, "search_result_id") }
            if (searchResultId == resultId) {
                return true
            }
        }

        val tokenType = params?.optString("token_type")
        eventName = event
        errorMsg = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("tokenType:")
                .append(tokenType)
                .append("\nsearch_id: ")
                .append(searchId)
                .append("\nsearch_result_id: ")
                .append(resultId)
                .append("\n Please check params~")
        )

        return false
    }

    override fun getErrorMsg(): String? {
        return errorMsg
    }

    override fun getEventName(): String? {
        return eventName
    }
}
