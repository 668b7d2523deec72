/*
 * Holds the inputs for sending a store sticker: the sticker, its enter method, and optional view
 * bounds, input-clearing flag and source. It has a smaller field set than StickerParam, with no
 * enterFrom, extra or recommendation order. equals, hashCode and toString all cover the same five
 * properties.
 */
package app.ui

import android.graphics.Rect

/**
 * Only sticker and stickerEnterMethod are required; clearInputBox defaults to false.
 */
class StoreStickerParam(
    val sticker: StoreSticker,
    val stickerEnterMethod: StickerEnterMethod,
    val stickerViewRect: Rect? = null,
    val clearInputBox: Boolean? = false,
    val stickerSource: String? = null
) {

    /**
     * Returns false at the first differing property; stickerSource decides once all the others
     * match.
     */
    override operator fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is StoreStickerParam -> false
            sticker != other.sticker -> false
            stickerEnterMethod != other.stickerEnterMethod -> false
            stickerViewRect != other.stickerViewRect -> false
            clearInputBox != other.clearInputBox -> false
            stickerSource == other.stickerSource -> true
            else -> false
        }
    }

    /**
     * Uses the same 31-multiplier scheme as StickerParam, with null contributing 0, over five
     * properties.
     */
    override fun hashCode(): Int {
        var result = sticker.hashCode()
        result = 31 * result + stickerEnterMethod.hashCode()
        result = 31 * result + (stickerViewRect?.hashCode() ?: 0)
        result = 31 * result + (clearInputBox?.hashCode() ?: 0)
        return 31 * result + (stickerSource?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return buildString {
            append("StoreStickerParam(sticker=").append(sticker)
            append(", stickerEnterMethod=").append(stickerEnterMethod)
            append(", stickerViewRect=").append(stickerViewRect)
            append(", clearInputBox=").append(clearInputBox)
            append(", stickerSource=").append(stickerSource)
            append(')')
        }
    }
}
