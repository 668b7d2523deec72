/*
 * Supplies the single action shown in a sticker popup. A MusicStickerRouter switch chooses between
 * a camera action and a detail action, and both hand the popup holder on to MusicStickerActions.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.tiktok.lite.R

class StickerActionProvider(
        val context: Context, val sticker: InteractStickerStruct,
        val shareParams: ShareParams?, val aweme: Aweme?, val popupHolder: ValueBox<Popup?>
) : ActionProvider {
    /**
     * Each branch returns a one-item list, and the action runs only when chosen. The popupHolder
     * is filled in showPopup before the popup is shown, so the action can reach it.
     */
    override fun actions(): List<StickerAction> = if (MusicStickerRouter.isCameraActionEnabled()) {
        listOf(ActionFactory.createAction(context.getString(R.string.l_p),
                R.raw.icon_camera_fill, R.attr.e5) { MusicStickerActions.openCamera(context, sticker, shareParams, aweme, popupHolder) })
    } else {
        listOf(ActionFactory.createAction(context.getString(R.string.l_m),
                R.raw.icon_eye_fill, R.attr.e5) { MusicStickerActions.openDetail(context, sticker, shareParams, aweme, popupHolder) })
    }
}
