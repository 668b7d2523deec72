/*
 * Decides whether the sticker panel may offer an effect, reading fresh state from stateProvider on
 * every call.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerEffectFilter3(
    private val stateProvider: () -> RefreshableContent,
    private val configure: StickerManagerConfigure,
) : EffectFilter5 {

    override fun isEffectAvailable(effect: Effect): Boolean {
        if (configure.presetReadyEffectId == effect.effect_id) {
            return true
        }
        val state = stateProvider()
        // Only effects with effectType 0 are gated on readiness; the preset id skips this check.
        return !(effect.effectType == 0 && !state.isEffectReady(effect))
    }

    override fun isEffectStateValid(effect: Effect): Boolean {
        return EffectStateUtils.checkEffectState(effect, stateProvider())
    }
}
