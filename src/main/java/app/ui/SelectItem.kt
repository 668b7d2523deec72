/*
 * Effect state naming one selected sound effect; T appears only in the supertype.
 */
package app.ui

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect

data class SelectItem<T>(
    val effect: SoundEffect
) : EffectState<T>()
