/*
 * Holds immutable state for a panel scene. Defaults describe a loading view with animation on,
 * nothing playing, an unchecked checkbox with empty text, and an empty nested list of effect
 * beans.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean

data class TTSPanelUISceneStates(
    val showViewAnim: Boolean = true,
    val loading: Boolean = true,
    val playing: Boolean = false,
    val checkBoxText: String = "",
    val isCheckedForCheckBox: Boolean = false,
    val data: BooleanHolderAlt<List<List<ReadTextEffectBean>>> = BooleanHolderAlt(
        ArrayList<List<ReadTextEffectBean>>()
    ),
    val autoMoveBean: BooleanHolderAlt<ReadTextEffectBean>? = null,
    val mobData: ShortVideoCommonParams? = null
)
