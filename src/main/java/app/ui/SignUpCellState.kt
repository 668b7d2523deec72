/*
 * Holds the display state for a settings cell whose icon and search icon are fixed to the person
 * pair. The caller supplies the title, a SignUpEventHandler stored as the event sink, and a tap
 * action. iconUrl and titleValue always stay null and key starts null. With no boolean flag,
 * equals and hashCode cover eight properties, and the hash starts from the sink's own hashCode.
 */
package app.ui

import android.content.Context

/**
 * The handler parameter must be assignable to a (SignUpCellEvent) -> Unit, since init stores it in
 * that property.
 */
class SignUpCellState(titleId: Int?, eventSink: SignUpEventHandler, action: (Context, String) -> Unit) : ViewState, KeyedAction {
    override val action: (Context, String) -> Unit
    val eventSink: (SignUpCellEvent) -> Unit
    override val iconId: CompositionKey?
    override val searchIcon: CompositionKey?
    val iconUrl: String? = null
    override val titleValue: String? = null
    override val titleId: Int?
    override var key: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpCellState) return false
        if (eventSink != other.eventSink) return false
        if (iconId != other.iconId) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIcon != other.searchIcon) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        // key is mutable and included in equals and hashCode, so assigning it changes both
        // results.
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = eventSink.hashCode()
        result = result * 31 + (iconId?.id ?: 0)
        result = result * 31 + (titleId?.hashCode() ?: 0)
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (searchIcon?.id ?: 0)
        result = result * 31 + (titleValue?.hashCode() ?: 0)
        result = result * 31 + action.hashCode()
        result = result * 31 + (key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SignUpCellState(eventSink=" + this.eventSink + ", iconId=" + this.iconId + ", titleId=" + this.titleId + ", iconUrl=" + this.iconUrl + ", searchIconId=" + this.searchIcon + ", titleValue=" + this.titleValue + ", action=" + this.action + ", key=" + this.key + ")"
    }

    init {
        iconId = IconSet.personFill
        searchIcon = IconSet.person
        this.titleId = titleId
        this.eventSink = eventSink
        this.action = action
    }
}
