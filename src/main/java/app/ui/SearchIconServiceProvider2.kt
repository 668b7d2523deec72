/*
 * Supplies the search icon service when invoked, by looking it up through pluggableSpi; the result
 * may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.service.ISearchIconOutService

class SearchIconServiceProvider : () -> ISearchIconOutService? {
    override fun invoke(): ISearchIconOutService? {
        return pluggableSpi(ISearchIconOutService::class.java)
    }
}
