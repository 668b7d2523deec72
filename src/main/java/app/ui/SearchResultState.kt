/*
 * Search page controller registered for the SUGGEST and RESULT page types that gives its base
 * class a single input handler, for RESULT.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS571S0100000_9

class SearchResultState(listener: EcSearchPageListener, enterCallback: Function0<*>, hideCallback: Function0<*>, showCallback: Function0<*>, clearCallback: Function0<*>) : SearchPageController(listener, enterCallback, hideCallback, showCallback, clearCallback, ListUtils16.arrayToList(SearchPageType3.SUGGEST, SearchPageType3.RESULT)) {

    private val resultHandlers3 = mutableMapOf<SearchPageType3, Function1<SearchInputState2, Unit>>().apply {
        put(SearchPageType3.RESULT, AwS571S0100000_9(this@SearchResultState, 553))
    }

    /**
     * Returns the same map instance on each call, built once at construction, and other page types
     * get no entry.
     */
    override fun getHandlers(): Map<SearchPageType3, Function1<SearchInputState2, Unit>> {
        return resultHandlers3
    }
}
