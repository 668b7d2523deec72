/*
 * Holds one card's selected style and font as observable indices, both starting at -1, plus a
 * cursor into styleOrder that onEditJump advances. styleOrder is fixed at construction from the
 * current language and a gate flag.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.component.sticker.styles.OnThisDayStickerStateGlobal

class StickerStyleStore(
    stateGlobal: OnThisDayStickerStateGlobal,
    scene: Scene,
) {

    val sceneHost: OnThisDayStickerStateGlobal = stateGlobal

    val styleState: ObservableState<SelectionIndex> =
        ObservableState(SelectionIndex(UNSET))
    /**
     * currentStyle is the same object as styleState, so an update through either reaches observers
     * of both.
     */
    val currentStyle: ObservableState<SelectionIndex> = styleState

    val fontState: ObservableState<SelectionIndex> = ObservableState(SelectionIndex(UNSET))
    val currentFont: ObservableState<SelectionIndex> = fontState

    var currentIndex: Int = UNSET

    // language 与 style 顺序相关
    val styleOrder: List<Int> =
        if (FontConfigs.lazyConfig.value.useClassicTextStyleLang.contains(FontConfigs.currentLanguageCode())) {
            // Classic-style languages cycle between styles 0 and 1, other languages through 0 to
            // 3. Gate flag 0 moves style 0 to the end, for example giving [1, 2, 3, 0].
            if ((GateFlags.gateFlag.value as Number).toInt() == GATE_FLAG_0)
                listOf(0, 1)
            else
                listOf(1, 0)
        } else {
            if ((GateFlags.gateFlag.value as Number).toInt() == GATE_FLAG_0)
                listOf(1, 2, 3, 0)
            else
                listOf(0, 1, 2, 3)
        }

    init {
        sceneHost.let {
            it.lifecycleState.changes.observe(scene, Lifecycle.State.CREATED) {
            }
        }
    }

    companion object {
        private const val UNSET = -1
        private const val GATE_FLAG_0 = 0

    }
}
