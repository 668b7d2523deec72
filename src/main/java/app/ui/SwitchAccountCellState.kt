/*
 * Represents a switch-account cell with fixed circle-arrow icons, a title resource supplied by the
 * caller that may be null, and the caller's event sink and action. It gives the cell value
 * semantics: equals and hashCode consider all eight properties, so any difference in sink, action,
 * title or key makes two states distinct. toString prints the same eight properties.
 */
package app.ui

import android.content.Context

class SwitchAccountCellState(
    override val titleId: Int?,
    eventSink: (SwitchAccountEventRef) -> Unit,
    override val action: Context.(String) -> Unit
) : ViewState, KeyedAction {

    val eventSink: (SwitchAccountEventRef) -> Unit = eventSink
    override val iconId = IconSet.arrowLeftRightCircleFill
    val iconUrl: String? = null
    override val searchIconId = IconSet.arrowLeftRightCircle
    override val titleValue: String? = null
    override var key: String? = null

    /**
     * Identity is checked first. Otherwise the other object must be a SwitchAccountCellState and
     * every property must match, including the two function values, which use their own equals.
     */
    override fun equals(other: Any?) = this === other || (other is SwitchAccountCellState &&
        eventSink == other.eventSink &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key)

    override fun hashCode(): Int {
        var result = eventSink.hashCode()
        result = result * 31 + (iconId?.hashCode() ?: 0)
        // A null titleId contributes 0, keeping hashCode consistent with equals, which treats two
        // null titles as equal.
        result = result * 31 + (titleId?.hashCode() ?: 0)
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (searchIconId?.hashCode() ?: 0)
        result = result * 31 + (titleValue?.hashCode() ?: 0)
        result = result * 31 + action.hashCode()
        // The key is the only mutable property. Changing it after hashing alters this result, so
        // assign it before the state goes into a hash-based collection.
        result = result * 31 + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "SwitchAccountCellState(eventSink=$eventSink, iconId=$iconId, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIconId, titleValue=$titleValue, action=$action, key=$key)"
}
