/*
 * Starts an asynchronous fetch of a template script from a named channel through the shared forest
 * instance. Built-in and memory caches are off, while CDN caching and request reuse are on. The
 * empty callback discards the result.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams

class StartSyncJob() {
    public suspend fun run() {
        TraceSection.begin("IMBusinessGeckoResourceFetcher@b853.preloadBusinessGeckoResource\$1")
        val forest = SyncState.forest.value as Forest
        val params =
            RequestParams().apply {
                this.disableBuiltin = true
                this.enableMemoryCache = false
                this.enableCDNCache = true
                this.enableRequestReuse = true
                this.channel = "tiktok_im_business_inbox_lynx"
                this.bundle = "/pages/business_center/template.js"
            }
        forest.fetchResourceAsync(
            "",
            params,
            { },
        )
        TraceSection.end("IMBusinessGeckoResourceFetcher@b853.preloadBusinessGeckoResource\$1")
    }
}
