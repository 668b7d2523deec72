/*
 * Lazily builds the sidebar Retrofit API once, on the first read of value.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.data.SidebarApi

object SidebarApiHolder {
    /**
     * Any Exception during lookup or creation is reported and kept as null, so later reads get
     * null without retrying.
     */
    val lazyApi = lazy {
        try {
            INetworkService::class.java.getService()
                ?.provideRetrofit(TtApiConstants.API_HOST)
                ?.create(SidebarApi::class.java)
        } catch (e: Exception) {
            ViewUtils.reportError(e)
            null
        }
    }
}
