/*
 * Sends a DownloadResultEvent holding the song id and download type through the view model,
 * bracketed by begin and end trace markers with one label.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun SongDownloadResultCoroutine(`$this_invoke`: KaraokeViewModel, `$songId`: Long, `$downloadType`: Int) {
    TraceSection.begin("KaraokeViewModel@e9e0.handleSongUserAction\$2\$success\$downloadTask\$1\$downloadResult\$2\$1")
    `$this_invoke`.sendEvent(DownloadResultEvent(`$songId`, `$downloadType`))
    TraceSection.end("KaraokeViewModel@e9e0.handleSongUserAction\$2\$success\$downloadTask\$1\$downloadResult\$2\$1")
}
