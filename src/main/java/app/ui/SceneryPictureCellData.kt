/*
 * Diff list cell for a scenery picture, where cells of the same type count as the same item. Their
 * content matches when the media model and bitmap are equal, and the payload reports whether the
 * bitmap changed.
 */
package app.ui

import android.graphics.Bitmap

import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel

data class SceneryPictureCellData(
    val type: SceneryPictureType,
    val bitmap: Bitmap?,
    val liveSubMediaModel: LiveSubMediaModel?,
) : BaseDiffItem() {
    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other is SceneryPictureCellData) {
            return other.type == type
        }
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other is SceneryPictureCellData) {
            return other.liveSubMediaModel == liveSubMediaModel && other.bitmap == bitmap
        }
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        if (other is SceneryPictureCellData) {
            // The payload flag is true only when the two bitmaps differ.
            return SceneryPictureTypeDataPayload(other.bitmap != bitmap)
        }
        return null
    }
}
