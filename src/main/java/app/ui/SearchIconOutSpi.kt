/*
 * Invoking this function object looks up and returns the pluggable ISearchIconOutService
 * implementation.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.service.ISearchIconOutService

class SearchIconOutSpi : Function0<Any?> {
    override fun invoke(): Any? {
        return pluggableSpi(ISearchIconOutService::class.java)
    }
}
