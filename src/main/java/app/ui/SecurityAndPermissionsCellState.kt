/*
 * Describes the security-and-permissions cell as a ViewState. Its title is a resource id while
 * titleValue is always null, the icon URL is null, and its regular and search icons are two
 * separate CellIcons entries. It stores the event sink and the context/URL action, plus a key
 * assigned after construction, and bases equals, hashCode and toString on all eight properties.
 */
package app.ui

import android.content.Context

class SecurityAndPermissionsCellState(titleId: Int?, eventSink: SecurityEventHandler, action: (context: Context, url: String) -> Unit)  : ViewState, KeyedAction {

    val eventSink: (SecurityCellEvent) -> Unit
    override val iconId: CompositionKey?

    override val titleId: Int?

    val iconUrl: String?
    override val searchIconId: CompositionKey?

    override val titleValue: String? = null

    override val action: (context: Context, url: String ) -> Unit
    /**
     * key starts null and is the only property that can change after construction. Because equals
     * and hashCode read it, give it its value before using the cell as a hash key.
     */
    override var key: String? = null

    init {
        this.eventSink = eventSink
        this.iconId = CellIcons.securityAndPermissions
        this.titleId = titleId
        this.iconUrl = null
        this.searchIconId = CellIcons.securityAndPermissionsSearch

        this.action = action
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SecurityAndPermissionsCellState

        // The sink and action are compared with their own equals, which for ordinary lambdas means
        // identity. Cells rebuilt with new lambdas therefore compare unequal.
        if (eventSink != other.eventSink) return false
        if (iconId != other.iconId) return false
        if (titleId != other.titleId) return false
        if (iconUrl != other.iconUrl) return false
        if (searchIconId != other.searchIconId) return false
        if (titleValue != other.titleValue) return false
        if (action != other.action) return false
        if (key != other.key) return false

        return true
    }

    /**
     * Two cells that differ only in titleId, say 1 versus 2, differ by 1 after the titleId step.
     * Five more multiplications by 31 leave a gap of 31^5, which is 28629151.
     */
    override fun hashCode(): Int {
        var result = eventSink.hashCode()
        result = 31 * result + (iconId?.hashCode() ?: 0)
        result = 31 * result + (titleId?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (searchIconId?.hashCode() ?: 0)
        result = 31 * result + (titleValue?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "SecurityAndPermissionsCellState(eventSink=$eventSink, iconId=$iconId, titleId=$titleId, iconUrl=$iconUrl, searchIconId=$searchIconId, titleValue=$titleValue, action=$action, key=$key)"
    }


}
