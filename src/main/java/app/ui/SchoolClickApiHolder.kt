/*
 * Builds the school-click Retrofit API once, when the object is first accessed; it stays null if
 * the factory lookup or any build step returns null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolClickAPI

object SchoolClickApiHolder {
    val schoolClickApi: SchoolClickAPI? = pluggableSpi(IRetrofitFactory::class.java)
        ?.createBuilder(ApiConfig.baseUrl)
        ?.build()?.retrofit?.create(SchoolClickAPI::class.java)
}
