/*
 * Removes every sticker of one type from an edit model, either in place from its info sticker list
 * or by rebuilding its edit-page business data without matching interact stickers.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object StickerModelUtils {

    fun removeInfoStickersOfType(model: VideoPublishEditModel, type: Int) {
        model.infoStickerModel
            ?.stickers
            ?.removeAll { it.type == type }
    }

    fun removeInteractStickersOfType(
        model: VideoPublishEditModel,
        type: Int
    ) {
        val businessData = model.mainBusinessData ?: return
        val interactStickers = BusinessContextFilter.filterInteractStickers(
            businessData,
            BusinessTrackType.TRACK_PAGE_EDIT
        )
        // A null filter result leaves the model's business data unchanged.
        val newList = interactStickers?.filter { it.type != type } ?: return
        model.mainBusinessData = BusinessContextFilter.buildBusinessData(
            businessContext = model.mainBusinessContext,
            businessData = newList,
            trackType = BusinessTrackType.TRACK_PAGE_EDIT
        )
    }
}
