package app.ui

import kotlin.jvm.internal.AFwS192S0000000_16

object SearchPageClassPreloadTask {

    // 在协程中执行的搜索页面类预加载
    val preloadPageClassReflect: suspend (Any?) -> Unit = {
        TraceHelper.beginSection("SearchInitTaskHelper@c7c1.preloadPageClassReflect$1$1")
        val preloadFlag = SearchPreloadSettings.pageClassPreloadFlag.value
        SearchPreloadScheduler.preload(AFwS192S0000000_16.`get$arr$`(375), preloadFlag)
        TraceHelper.endSection("SearchInitTaskHelper@c7c1.preloadPageClassReflect$1$1")
    }
}
