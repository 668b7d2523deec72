/*
 * Sends the same DownloadResultEvent as SongDownloadResultCoroutine; only the trace label differs,
 * so traces can tell the two call sites apart.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun SongDownloadTaskCoroutine(`$this_invoke`: KaraokeViewModel, `$songId`: Long, `$downloadType`: Int) {
    TraceSection.begin("KaraokeViewModel@e9e0.handleSongUserAction\$2\$success\$downloadTask\$2\$downloadResult\$2\$1")
    `$this_invoke`.sendEvent(DownloadResultEvent(`$songId`, `$downloadType`))
    TraceSection.end("KaraokeViewModel@e9e0.handleSongUserAction\$2\$success\$downloadTask\$2\$downloadResult\$2\$1")
}
