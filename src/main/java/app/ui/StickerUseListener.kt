/*
 * Save-result callback for the set-sticker sheet: once a non-null item is saved, the edit button
 * becomes a use button that runs onUse; a failure only turns off the loading state, whatever the
 * error code.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.tiktok.lite.R

class StickerUseListener(
    val sheet: StickerDetailView,
    val view: View,
    val onUse: (() -> Unit)?,
) : RemoveFavStickerCallback {

    override fun onSuccess(item: StickerItem?) {
        item ?: return
        sheet.updateEditButton(
            ButtonConfig(
                label = view.context.getString(R.string.sy2),
                style = 1,
                action = DialogAction.UseSticker,
                buttonAction = ButtonAction.USE,
                onClick = { onUse?.invoke() },
            ),
        )
    }

    override fun onFail(errorCode: Int) {
        sheet.setButtonLoading(false)
    }
}
