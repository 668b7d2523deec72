/*
 * Holds the inputs for one sticker send: the sticker, how it was entered, and optional context
 * such as the source view bounds, whether to clear the input box, the source and the
 * recommendation order. Equality, hashing and the string form cover all eight properties, so two
 * instances match only when every value matches.
 */
package app.ui

import android.graphics.Rect

import com.ss.android.ugc.aweme.im.common.model.StickerItem

/**
 * Only sticker and stickerEnterMethod are required; clearInputBox defaults to false and
 * stickerParamExtra defaults to StickerParamExtra(null).
 */
class StickerParam(
    val sticker: StickerItem,
    val stickerEnterMethod: StickerEnterMethod,
    val enterFrom: String? = null,
    val stickerViewRect: Rect? = null,
    val clearInputBox: Boolean? = false,
    val stickerParamExtra: StickerParamExtra = StickerParamExtra(null),
    val stickerSource: String? = null,
    val recOrder: Int? = null
) {

    /**
     * Properties are checked in declaration order, and the first difference returns false.
     */
    override operator fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is StickerParam -> false
            sticker != other.sticker -> false
            stickerEnterMethod != other.stickerEnterMethod -> false
            enterFrom != other.enterFrom -> false
            stickerViewRect != other.stickerViewRect -> false
            clearInputBox != other.clearInputBox -> false
            stickerParamExtra != other.stickerParamExtra -> false
            stickerSource != other.stickerSource -> false
            // The last property alone decides the result once all the others have matched.
            recOrder == other.recOrder -> true
            else -> false
        }
    }

    /**
     * Each step multiplies by 31 and adds the next hash, with null counting as 0, so equal
     * instances give equal hashes; overflow wraps silently in Int.
     */
    override fun hashCode(): Int {
        var result = sticker.hashCode()
        result = 31 * result + stickerEnterMethod.hashCode()
        result = 31 * result + (enterFrom?.hashCode() ?: 0)
        result = 31 * result + (stickerViewRect?.hashCode() ?: 0)
        result = 31 * result + (clearInputBox?.hashCode() ?: 0)
        result = 31 * result + stickerParamExtra.hashCode()
        result = 31 * result + (stickerSource?.hashCode() ?: 0)
        return 31 * result + (recOrder?.hashCode() ?: 0)
    }

    /**
     * Prints every property in declaration order, with nulls shown as "null".
     */
    override fun toString(): String {
        return buildString {
            append("StickerParam(sticker=").append(sticker)
            append(", stickerEnterMethod=").append(stickerEnterMethod)
            append(", enterFrom=").append(enterFrom)
            append(", stickerViewRect=").append(stickerViewRect)
            append(", clearInputBox=").append(clearInputBox)
            append(", stickerParamExtra=").append(stickerParamExtra)
            append(", stickerSource=").append(stickerSource)
            append(", recOrder=").append(recOrder)
            append(')')
        }
    }
}
