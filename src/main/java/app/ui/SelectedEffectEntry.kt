/*
 * Pairs a selected effect with its tab type as an EffectSelectState.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class SelectedEffectEntry(
    val effect: Effect,
    val type: TabTypeEnum2
) : EffectSelectState {

    override fun toString(): String = "Selected(effect=$effect, type=$type)"
}
