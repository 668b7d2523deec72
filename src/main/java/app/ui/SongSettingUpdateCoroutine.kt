/*
 * Forwards the given SettingsChangeEvent unchanged to the view model's sendEvent, between begin
 * and end trace markers sharing one label.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun SongSettingUpdateCoroutine(`$this_invoke`: KaraokeViewModel, new: SettingsChangeEvent) {
    TraceSection.begin("KaraokeViewModel@e9e0.updateCurrentSongSetting\$2\$1")
    `$this_invoke`.sendEvent(new)
    TraceSection.end("KaraokeViewModel@e9e0.updateCurrentSongSetting\$2\$1")
}
