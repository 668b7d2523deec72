/*
 * Issues one request for the gray streak reminder icon in the given channel, with request reuse
 * plus memory and CDN caching on, wrapped in trace markers.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

suspend fun fetchStreaksRemindPopupIcon(channel: String, fetcher: ThreeArgCallback<String, RequestParams, (FetchContext) -> Unit, ForestSyncRequest>) {
    TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchStreaksRemindPopupIcon$3")
    val requestParams = RequestParams().apply {
        disableBuiltin = true
        resourceScene = ResourceType5.OTHER
        enableRequestReuse = true
        enableMemoryCache = true
        enableCDNCache = true
        this.channel = channel
        this.bundle = "/streaks_push_reminder/Streak_Gray.png"
    }
    // The empty lambda ignores the result, so the caller gets no success flag or path.
    fetcher.invoke("", requestParams) { }
    TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchStreaksRemindPopupIcon$3")
}
