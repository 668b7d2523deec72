/*
 * Bundles the callbacks that the template selection fragment calls through sceneActions(); only
 * addMaterialItem has a default, which does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

/**
 * TemplateSelectFragment 的操作回调集合。
 */
data class SlotBottomActions(
    val addMaterialItem: () -> Unit = {},
    val removeMaterial: () -> Unit,
    val onNextClicked: () -> Unit,
    val onHidePlayer: () -> Unit,
    val onPlay: (List<ClipInfo2>, Boolean) -> Unit,
    val onSelectedModelChanged: (List<TikTokMediaModel>) -> Unit,
    val onTemplateSelected: (Int, Boolean) -> Unit,
) {
    // Prints each lambda's default string form under the name VideoTemplateSlotBottomActions.
    override fun toString(): String =
        "VideoTemplateSlotBottomActions(addMaterialItem=$addMaterialItem, removeMaterial=$removeMaterial, " +
            "onNextClicked=$onNextClicked, onHidePlayer=$onHidePlayer, onPlay=$onPlay, " +
            "onSelectedModelChanged=$onSelectedModelChanged, onTemplateSelected=$onTemplateSelected)"
}
