/*
 * Adapts a StickerItem to StickerData2 by delegating the id, type and image to the wrapped item's
 * sticker base.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.StickerItem

/**
 * 商店表情
 */
class StickerBaseItem(val stickerItem: StickerItem) :
    StickerData2() {
    override fun getStickerId(): String {
        return StickerTypeChecker3.getStickerId(stickerItem)
    }

    override fun getStickerType(): Int? {
        return stickerItem.stickerBase?.stickerType
    }

    /**
     * Builds a new model on each call, and its url list is null when the base or image is missing.
     */
    override fun getImageModel(): UrlModel {
        return UrlModel().apply {
            urlList = stickerItem.stickerBase?.image?.urlList
        }
    }

    /**
     * Two items are equal when their wrapped sticker items are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StickerBaseItem) {
            return false
        }
        return other.stickerItem == this.stickerItem
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + stickerItem.hashCode()
        return result
    }
}
