/*
 * Emits a PlayerProgressChange command with the given position to the view model's commandChannel,
 * rather than calling sendEvent like the other coroutines here.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun SongProgressCoroutine(`$this_invoke`: KaraokeViewModel, `$position`: Long) {
    TraceSection.begin("KaraokeViewModel@e9e0.songListManager\$2\$1\$1\$onProgress\$1")
    `$this_invoke`.commandChannel.emit(KaraokeCommand.PlayerProgressChange(`$position`))
    TraceSection.end("KaraokeViewModel@e9e0.songListManager\$2\$1\$1\$onProgress\$1")
}
