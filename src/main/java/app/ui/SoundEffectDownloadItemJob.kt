/*
 * Makes sure one sound effect is available. If the filter set reports it already downloaded, a
 * success event goes straight into the view model's second event flow. Otherwise a download is
 * started with a completion callback that builds a success or failure value from its Boolean.
 */
package app.ui

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel

class SoundEffectDownloadItemJob(val effect: SoundEffect, val soundEffectViewModel: SoundEffectViewModel) {
    suspend fun run() {
        TraceLogger.begin("SoundEffectViewModel@1990.downloadItem\$1")
        val downloaded = soundEffectViewModel.effectFilters.isDownloaded(effect)
        if (downloaded) {
            soundEffectViewModel.eventFlow2.emit(ItemDownloadSuccess(effect));
        } else {
            soundEffectViewModel.effectFilters.download(effect, ) { completed: Boolean ->
                if (completed) {
                    ItemDownloadSuccess(effect)
                } else {
                    ItemDownloadFailed(effect)
                }
            }
        }
        TraceLogger.end("SoundEffectViewModel@1990.downloadItem\$1")
    }
}
