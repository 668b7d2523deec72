/*
 * Loads the next page of collected videos for a page inside trace markers and returns null on any
 * error or on a response of another type.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.music.music.collect.video.CollectVideoResponse

class SecondTabLoadMoreVideoCoroutine(private val page: MusicCollectPage) {
    suspend fun load(): CollectVideoResponse? {
        TraceLogger.begin("MusicCollectSecondTabMusicVideoPage@d2ab.loadMoreData\$1\$collectVideoResponse\$1")
        var result: CollectVideoResponse? = null

        try {
            // A missing cursor starts from 0, and the fetcher asks for 12 items from that point.
            val cursorInt: Int = page.cursor ?: 0
            val obj: Any? = MusicCollectVideoFetcher.fetchVideos(cursorInt)
            result = obj as? CollectVideoResponse
        } catch (t: Throwable) {
            // any failure yields a null result
        }

        TraceLogger.end("MusicCollectSecondTabMusicVideoPage@d2ab.loadMoreData\$1\$collectVideoResponse\$1")
        return result
    }
}
