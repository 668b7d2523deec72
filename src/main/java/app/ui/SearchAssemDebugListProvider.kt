/*
 * Returns the debug service's list when invoked, or an empty list when no service is found or the
 * service returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchAssemDebugService

class SearchAssemDebugListProvider : Function0<Any> {
    override fun invoke(): Any {
        return pluggableSpi(ISearchAssemDebugService::class.java)?.getDebugList()
            ?: emptyList<Any>()
    }
}
