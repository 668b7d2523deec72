/*
 * A state snapshot of the tab list, a tip event and the selected effect item, all nullable.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.soundeffect.model.SoundEffectTabModel

data class SoundEffectStates(
    val tabList: ArrayList<SoundEffectTabModel>? = null,
    val showTipEvent: BooleanHolder<Int?>? = null,
    val selectedEffectItem: SoundEffectItem? = null
) {
}
