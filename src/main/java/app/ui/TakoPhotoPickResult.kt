/*
 * Holds the result of a photo pick: a result code and an optional image, plus a hint string for
 * some codes.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.tiktok.lite.R

data class TakoPhotoPickResult (
    val resultCode : Int,
    val image : BaseImage?
) {
    // 是否获取到图片
    fun hasImage(): Boolean {
        // Code 0 with a null image counts as no image.
        return resultCode == 0 && image != null
    }

    // 获取提示文案
    fun getHint(): String {
        // Any code other than 2 or 3, 0 included, gives an empty hint.
        return when (resultCode) {
            2 -> AppContextHolder.getAppContext()
                .getString(R.string.thb)

            3 ->
                AppContextHolder.getAppContext().getString(R.string.thc)

            else -> ""
        }
    }
}
