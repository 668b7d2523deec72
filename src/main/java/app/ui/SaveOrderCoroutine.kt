/*
 * Uploads the new order as ids, then re-reads local effects and emits them as the panel list.
 */
package app.ui

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel

suspend fun SoundEffectViewModel.saveOrderCoroutine(orderList: List<SoundEffect>) {
    roomParams.uploadSoundEffectOrder(0, orderList.map { it.id })
    roomParams.loadLocalSoundEffects().run { _eventFlow.emit(LiveEffectPanelList(this)) }
}
