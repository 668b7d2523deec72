/*
 * Describes one template loading failure: its type, numeric code and message, the category
 * involved, whether it came from a preload, and an optional log id. Equality, hashing and toString
 * are written out by hand and cover all six properties, so two reports with identical fields
 * compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

class TemplateErrorInfo(
    val type: TemplateErrorType,
    val errorCode: Int,
    val errorMsg: String,
    var category: TemplateCategoryData?,
    val preload: Boolean, // false 正常加载，true 预加载
    val logId: String?
) {
    /**
     * A null category or logId equals only another null, since Kotlin's != on nullable values
     * handles null on either side.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateErrorInfo) return false

        if (type != other.type) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (category != other.category) return false
        if (preload != other.preload) return false
        if (logId != other.logId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + errorCode
        result = 31 * result + errorMsg.hashCode()
        // Absent nullable properties contribute 0, so reports without a category or log id still
        // hash consistently.
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + preload.hashCode()
        result = 31 * result + (logId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("TemplateErrorInfo(")
            append("type=").append(type)
            append(", errorCode=").append(errorCode)
            append(", errorMsg=").append(errorMsg)
            append(", category=").append(category)
            append(", preload=").append(preload)
            append(", logId=").append(logId)
            append(')')
        }
    }
}
