package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 自身预加载：挂起直到预加载完成。
 */
suspend fun selfPreloadContinuation(aweme: Aweme?, sourceKey: String) =
    app.ui.PoiPreloadManager.preloadAndWait(aweme, sourceKey)
