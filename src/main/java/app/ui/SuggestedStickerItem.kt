/*
 * A sticker list entry that pairs a sticker with a size, compared by both values.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

class SuggestedStickerItem(
    val size: Int,
    val data: StickerItem
) : StickerListItem {

    /**
     * Equal only when both data and size match.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SuggestedStickerItem -> return false
            else -> {
                if (data != other.data) return false
                if (size != other.size) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, a data hash of 10 and a size of 3 give 10*31+3 = 313; large hashes wrap in
        // Int.
        return data.hashCode() * 31 + size
    }

    override fun toString(): String {
        return buildString {
            append("SuggestedStickerItem(data=").append(data)
            append(", size=").append(size)
            append(')')
        }
    }
}
