/*
 * Bundles a fragment manager, an entry source, crop and edit types, log data and image params. It
 * also holds lists of images as bitmaps, Uris and URLs, plus an optional listener. equals and
 * hashCode cover all ten fields in declaration order.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentManager

/**
 * imageBitmap has no default and must be passed, possibly empty, while the Uri and URL lists
 * default to EmptyList2. listener is nullable but has no default, so callers must pass it even
 * when it is null.
 */
class SpotlightImageListParams(
 val fragmentManager: FragmentManager,
 val enterFrom: String,
 val imageCropType: CenterTransform,
 val emoteEditType: EmoteEditType,
 val logInfo: Map<String, @JvmSuppressWildcards Any>,
 val imageParams: ImageParams2,
 val imageBitmap: List<Bitmap>,
 val imageUri: List<Uri> = EmptyList2,
 val imageUrl: List<String> = EmptyList2,
 val listener: SpotlightListener?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotlightImageListParams) return false

        if (fragmentManager != other.fragmentManager) return false
        if (enterFrom != other.enterFrom) return false
        if (imageCropType != other.imageCropType) return false
        if (emoteEditType != other.emoteEditType) return false
        if (logInfo != other.logInfo) return false
        if (imageParams != other.imageParams) return false
        // Lists compare element by element in order, with Bitmaps compared by identity, so [a, b]
        // and [b, a] differ while two empty lists are equal.
        if (imageBitmap != other.imageBitmap) return false
        if (imageUri != other.imageUri) return false
        if (imageUrl != other.imageUrl) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fragmentManager.hashCode()
        result = 31 * result + enterFrom.hashCode()
        result = 31 * result + imageCropType.hashCode()
        result = 31 * result + emoteEditType.hashCode()
        result = 31 * result + logInfo.hashCode()
        result = 31 * result + imageParams.hashCode()
        // A list's hash is built from its elements in order, so it agrees with the ordered
        // comparison above.
        result = 31 * result + imageBitmap.hashCode()
        result = 31 * result + imageUri.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpotlightImageListParams(fragmentManager=$fragmentManager, enterFrom=$enterFrom, imageCropType=$imageCropType, emoteEditType=$emoteEditType, logInfo=$logInfo, imageParams=$imageParams, imageBitmap=$imageBitmap, imageUri=$imageUri, imageUrl=$imageUrl, listener=$listener)"
    }


}
