/*
 * Sets a new effect track on the helper in the caller's context, then switches to the main
 * dispatcher to apply the preview of the effect with its ready and failure callbacks.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 开始预览（suspend）
 */
 suspend fun startPreview(
    helper: EffectCallback2,
    onReady: () -> Unit,
    effect: LiveEffect,
    onFail: () -> Unit
) {
    helper.effectTrack = EffectRepository.getInstance().createEffectTrack()
    withContext(Dispatchers.Main) {
        helper.applyPreview(onReady, effect, onFail)
    }
}
