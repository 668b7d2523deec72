/*
 * Keeps lists of result cells keyed by search_id and checks tracking events against them through a
 * fixed list of four rules. cacheResults creates or replaces the list for a search_id, and
 * appendResults adds later pages to an existing list. handleEvent runs every matching rule and
 * notifies on the main thread for each failed check. cacheResults has to run for a search_id
 * before appendResults can add to it.
 */
package app.ui

import org.json.JSONObject

class SearchResultManager {
    val cache = HashMap<String, ArrayList<ItemCellView>>()
    val rules = ArrayList<SearchEventRule>()

    init {
        rules.add(SearchEventChecker())
        rules.add(SearchShowReporter())
        // The last two rules receive this manager so they can read cache.
        rules.add(SearchEventValidator(this))
        rules.add(AddressingCardTracker(this))
    }

    fun appendResults(searchId: String?, data: List<ItemCellView>) {
        try {
            if (data.isEmpty())
                return
            if (!searchId.isNullOrEmpty()) {
                // A search_id with no cached list is ignored; errors are caught and
                // reported below.
                cache[searchId]?.addAll(data)
            } else {
                // Without an explicit id, the key comes from the first cell's click context, as in
                // cacheResults.
                val jsonData = data[0].clickContext?.jsonData
                if (jsonData != null) {
                    JsonConverter.getString(jsonData, "search_id")?.takeIf { it.isNotEmpty() }?.let { key ->
                        cache[key]?.addAll(data)
                    }
                }
            }
        } catch (e: Exception) {
            ViewUtils.reportError(e)
        }
    }

    fun handleEvent(event: String?, jsonObj: JSONObject?) {
        val mixedPage = jsonObj?.opt("rd_mixed_page")
        // opt returns the raw value, so only the string "1" passes; a number 1 does not.
        if (mixedPage != "1") return

        for (rule in rules) {
            if (rule.matches(event, jsonObj)) {
                if (!rule.verify(event, jsonObj)) {
                    MainThreadRunner.runOnMainThread {
                        VerifyFailureNotifier.notify(rule)
                    }
                }
            }
        }
    }

    fun cacheResults(results: List<ItemCellView>) {
        try {
            if (results.isEmpty()) return
            val jsonData = results[0].clickContext?.jsonData ?: return
            val searchId = JsonConverter.getString(jsonData, "search_id")
            if (!searchId.isNullOrEmpty()) {
                // An ArrayList argument is stored as is, so later appends also change the caller's
                // list. Other lists are copied.
                cache[searchId] = results as? ArrayList<ItemCellView> ?: ArrayList(results)
            }
        } catch (e: Exception) {
            ViewUtils.reportError(e)
        }
    }

}
