/*
 * Diffable list item holding content text plus optional exception UX and rich display info. Item
 * identity and content checks both use equals, so a change in any field counts as a different
 * item, and no change payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveDisplayInfo

/**
 *@Des:内容主要包含此三项
 * 1. content
 * 2. ux
 * 3.richContent
 */
class SaveNewCardItem2(
    val exceptionUX: ExceptionUX?,
    val richContent: SaveDisplayInfo?,
    val content: String
) : DiffItem {

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun getChangePayload(other: DiffItem): Any? = null

    /**
     * Equal only when content, exceptionUX and richContent all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveNewCardItem2) return false

        if (content != other.content) return false
        if (exceptionUX != other.exceptionUX) return false
        if (richContent != other.richContent) return false

        return true
    }

    /**
     * Built from the same three fields as equals, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        // A null field contributes 0 to the hash.
        result = 31 * result + (exceptionUX?.hashCode() ?: 0)
        result = 31 * result + (richContent?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ATMSaveNewCardItem(content=$content, exceptionUX=$exceptionUX, richContent=$richContent)"
    }
}
