/*
 * Fetches sidebar config through the lazily created API for a given trigger, stores the result in
 * the shared SidebarConfigCache, and returns whatever the cache then holds.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.data.SidebarApi
import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig

class SideBarConfigRepo {
    suspend fun fetchConfig(trigger: FetchTrigger): SideBarRootComponentConfig? {
        // A missing API or a thrown Exception yields null after reporting, and the cache update
        // below still runs with that null.
        val model = try {
            SidebarApiHolder.lazyApi.value?.getSidebarConfig(
                SidebarApi.SidebarConfigRequestBody(trigger.type)
            )
        } catch (e: Exception) {
            ViewUtils.reportError(e)
            null
        }
        SidebarConfigCache.instance.updateConfig(
            trigger,
            model
        )
        // The value returned comes from the cache, not straight from the response.
        val cache = SidebarConfigCache.instance.getConfig()
        return cache
    }
}
