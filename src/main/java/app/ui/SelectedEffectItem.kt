/*
 * Holds the same pair as SelectedEffectEntry, but with a TabTypeEnum type and a different
 * interface.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

// 代表选择状态收集中的一项，并带上分类信息
data class SelectedEffectItem(
    val effect: Effect,
    val type: TabTypeEnum
) : SelectionMarkerInterface {

    override fun toString(): String = "Selected(effect=$effect, type=$type)"
}
