/*
 * Runs the keyword filter on the main dispatcher, which writes its outcome into a shared ValueBox.
 * Any stored result is then passed to the component's onSearchStateChanged.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.menu.business.content.search.SearchActionComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SearchEntranceCoroutine(
    private val component: SearchActionComponent,
    private val keyword: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("SearchActionComponent@3a4.initSearchEntrance\$1\$3\$onTextChanged\$1")
        val result = ValueBox<SearchResult2>()
        withContext(CoroutineDispatchers.mainDispatcher, SearchFilterCoroutine(result, component, keyword))
        // withContext returns only after the filter finishes, so the box is read after it has been
        // written.
        result.element?.let {
            component.onSearchStateChanged(it)
        }
        TraceLogger.end("SearchActionComponent@3a4.initSearchEntrance\$1\$3\$onTextChanged\$1")
    }
}
