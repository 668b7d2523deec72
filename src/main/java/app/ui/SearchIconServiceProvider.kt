/*
 * Looks up the search icon service through pluggableSpi on every invocation; the result may be
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.service.ISearchIconOutService

class SearchIconServiceProvider() : LambdaBase(0), Function0<ISearchIconOutService?> {
    override fun invoke(): ISearchIconOutService? {
        return pluggableSpi(ISearchIconOutService::class.java)
    }
}
