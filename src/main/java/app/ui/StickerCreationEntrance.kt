package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.util.IStickerCreationEntranceHelper

/**
 * Obtains the sticker creation entrance; behind the feature gate it is only
 * resolved when [IMStickerApi.isStickerEnabled] is true.
 */
object StickerCreationEntrance {

    @JvmStatic
    fun getEntranceHelper(): IStickerCreationEntranceHelper? {
        // With the gate on, the helper is resolved only when stickers are enabled, otherwise null.
        // With it off, pluggableSpi is used with no sticker check.
        return if (FeatureGate60.isEnabled()) {
            if (IMStickerApi.isStickerEnabled()) {
                pluggableSpiForReal(IStickerCreationEntranceHelper::class.java)
            } else {
                null
            }
        } else {
            pluggableSpi(IStickerCreationEntranceHelper::class.java)
        }
    }
}
