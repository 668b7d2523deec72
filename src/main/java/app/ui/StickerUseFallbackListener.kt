/*
 * Save-result callback for the GIF sheet: a non-null saved item replaces the sheet's edit button
 * with a use button that runs onUse; failure only stops the button's loading state, and a null
 * item changes nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.tiktok.lite.R

class StickerUseFallbackListener(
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
