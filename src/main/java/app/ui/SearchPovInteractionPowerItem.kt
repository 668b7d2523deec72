/*
 * A list item for a search interaction panel that compares by full value: identity, content and
 * hash all cover the seven fields, including the optional start and end spacing exposed as the
 * value store's start and end values.
 */
package app.ui

class SearchPovInteractionPowerItem @JvmOverloads constructor(
    val uniqueIdForMob: String,
    val interactionModel: FeedbackWrapper,
    val useSmallIcon: Boolean,
    val disableBackground: Boolean,
    val hasCollapseIcon: Boolean = false,
    startSpaceDP: Float?,
    endSpaceDP: Float?
) : DiffItem, ProgressValueStore {
    override var endValue: Float? = endSpaceDP
    override var startValue: Float? = startSpaceDP

    /**
     * No per-position value is ever provided; only the start and end values carry data.
     */
    override fun getValueAt(pos: Int): Float? = null

    override fun areItemTheSame(other: DiffItem): Boolean {
        // Identity is full equality, so an item that differs only in spacing or an icon flag is
        // not the same item, and no change payload is offered.
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPovInteractionPowerItem) return false
        if (uniqueIdForMob != other.uniqueIdForMob) return false
        if (interactionModel != other.interactionModel) return false
        if (useSmallIcon != other.useSmallIcon) return false
        if (disableBackground != other.disableBackground) return false
        if (hasCollapseIcon != other.hasCollapseIcon) return false
        if (endValue != other.endValue) return false
        return startValue == other.startValue
    }

    override fun hashCode(): Int {
        var result = uniqueIdForMob.hashCode()
        result = 31 * result + interactionModel.hashCode()
        result = 31 * result + ViewUtils2.hashBoolean(useSmallIcon)
        result = 31 * result + ViewUtils2.hashBoolean(disableBackground)
        result = 31 * result + ViewUtils2.hashBoolean(hasCollapseIcon)
        // Null spacing hashes as 0, which keeps the hash consistent with equals.
        result = 31 * result + (startValue?.hashCode() ?: 0)
        result = 31 * result + (endValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchPovInteractionPowerItem(uniqueIdForMob=$uniqueIdForMob, interactionModel=$interactionModel, useSmallIcon=$useSmallIcon, disableBackground=$disableBackground, hasCollapseIcon=$hasCollapseIcon, topSpaceDP=$startValue, bottomSpaceDP=$endValue)"
    }
}
