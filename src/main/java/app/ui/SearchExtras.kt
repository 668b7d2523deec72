/*
 * Immutable search context: page order, ids, keyword, index, distance flag, action note and
 * prefix-cache flag.
 */
package app.ui

data class Extras(
    val pageOrder: Int = 0,
    val searchId: String? = null,
    val keyWord: String? = null,
    val searchSessionId: Long = 0,
    val index: String? = null,
    val isDisplayDistance: Int? = 0,
    val searchActionNote: PoiSearchItem? = null,
    val usePrefixCache: Boolean? = false
)
