/*
 * Starts the chosen sound effect. An effect the filters do not support yet is stored as pending
 * and loaded. After a successful load, the local sticker is added and the item change is handled.
 * A supported effect that differs from the selected one stops the player, lowers the accompaniment
 * volume and starts playback with a listener.
 */
package app.ui

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSoundEffectOptSwitch

/**
 * 处理开始播放的音效
 */
private suspend fun SoundEffectViewModel.selectSoundEffectCoroutine(
    effect: SoundEffect,
) {
    // The record is written before any branch, so it is kept even if loading later fails.
    LiveCacheCleaner.putRecord("sound_effect", SoundEffectUtils.toJson(effect))
    val filters = effectFilters
    if (!filters.isSupportedEffect(effect)) {
        filters.pendingEffect = effect
        filters.loadEffect(effect) { success ->
            /**
             * 处理本地资源加载成功
             */
            if (success) {
                val sticker =
                    StickerManager.Companion.getInstance().loadLocalEffect(effect.id, effect.panel)
                // If no sticker is found, the effect stays pending and no item change is handled.
                if (sticker != null) {
                    effectFilters.addEffect(sticker)
                    effectFilters.pendingEffect = null
                    handleFilterItemChanged(effect)
                }
            }
        }
    } else if (roomParams.selectedEffect != effect) {
        // With the switch on, the selected effect is not updated here and no selection events are
        // emitted. The play listener receives the effect instead.
        if (LiveSoundEffectOptSwitch.isEnable()) {
            // Volume is saved only when the player does not report playing, so a volume already
            // lowered by an earlier effect is not saved again.
            if (soundPlayer?.isPlaying().isFalse()) {
                savedVolume = AccompanimentManager.getVolume()
            }
            soundPlayer?.stop()
            if (AccompanimentManager.isPlaying) {
                // For example, a saved volume of 50 gives a target of 15.
                val targetVolume = (savedVolume * 0.3).toInt()
                AccompanimentManager.setAccompanimentVolume(targetVolume)
            }
            soundPlayer?.setPlayerListener(SoundEffectPlayListener(this, effect))
            soundPlayer?.start(SoundEffectUtils.toJson(effect))
        } else {
            val roomParams = roomParams
            val old = roomParams.selectedEffect
            roomParams.selectedEffect = effect
            if (soundPlayer?.isPlaying().isFalse()) {
                savedVolume = AccompanimentManager.getVolume()
            }
            soundPlayer?.stop()
            if (AccompanimentManager.isPlaying) {
                val targetVolume = (savedVolume * 0.3).toInt()
                AccompanimentManager.setAccompanimentVolume(targetVolume)
            }
            soundPlayer?.setPlayerListener(SoundEffectStopListener(this))
            soundPlayer?.start(SoundEffectUtils.toJson(effect))
            events.emit(ItemSelected(effect))
            // The unselect event is sent only when an effect was selected before.
            if (old != null) {
                events.emit(ItemUnselected(old))
            }
        }
    }
}
