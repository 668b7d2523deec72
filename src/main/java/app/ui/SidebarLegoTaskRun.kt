/*
 * Runs at cold start to fetch sidebar config for a logged-in user and store it in
 * SidebarConfigCache. Both early returns and the normal exit end the trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.data.SidebarApi

class SidebarLegoTask : RunnableLegoTask {
    override suspend fun run() {
        TraceSection.begin("SidebarLegoTask@fe23.run$1")
        val model = try {
            // A logged-out user skips the request, and the cache is left untouched.
            if (!(AccountServiceProvider.accountService() as IAccountService).isLogin) {
                TraceSection.end("SidebarLegoTask@fe23.run$1")
                return
            }
            val handle = SidebarConfigCache.instance.getConfig()
            SidebarApiHolder.lazyApi.value?.getSidebarConfig(
                SidebarApi.SidebarConfigRequestBody(FetchTrigger.COLD_START.type)
            )
        } catch (e: Exception) {
            // A failed request returns without touching the cache, unlike SideBarConfigRepo, which
            // stores null.
            TraceSection.end("SidebarLegoTask@fe23.run$1")
            return
        }
        // model is null when the API could not be created, and it is still passed to the cache.
        try {
            SidebarConfigCache.instance.updateConfig(
                FetchTrigger.COLD_START,
                model
            )
        } catch (e: Exception) {
            // ignored
        }
        TraceSection.end("SidebarLegoTask@fe23.run$1")
    }
}
