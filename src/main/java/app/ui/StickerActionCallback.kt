/*
 * Reacts to the outcome of a sticker request on behalf of a detail view. On success with a
 * sticker, it puts a use-action button in the view's first button slot. On failure, it turns the
 * view's loading state off.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS537S0100000_10

class StickerActionCallback(
    val panelContext: StickerDetailView,
    val anchorView: View,
    val onClick: Function0<Unit>?,
) : RemoveFavStickerCallback {

    override fun onSuccess(setSticker: StickerItem?) {
        // A null sticker on success leaves the view unchanged, including its loading state.
        if (setSticker != null) {
            val config = ButtonConfig2(
                anchorView.context.getString(R.string.sy2),
                1,
                style = StickerActionPlaceholder.INSTANCE,
                action = ButtonAction5.USE,
                onClick = AwS537S0100000_10(onClick, 10),
            )
            panelContext.setFirstButton(config)
        }
    }

    override fun onFail(status: Int) {
        panelContext.setLoading(false)
    }
}
