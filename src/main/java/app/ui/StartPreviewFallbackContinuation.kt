/*
 * Sets a fresh effect track, like the effect-taking overload, then applies the preview on the main
 * dispatcher with only a ready callback.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 开始预览（suspend + 重载）
 */
 suspend fun startPreview(
    helper: EffectCallback2,
    onReady: () -> Unit
) {
    helper.effectTrack = EffectRepository.getInstance().createEffectTrack()
    withContext(Dispatchers.Main) {
        helper.applyPreview(onReady)
    }
}
