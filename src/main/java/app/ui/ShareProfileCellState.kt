package app.ui

import android.content.Context

/**
 * Settings cell state carrying an event sink, an optional share-complete event and the usual icon,
 * title, URL, action and mutable key, all from the constructor. Equality needs all nine properties
 * to match, hashCode combines them with multiplier 31 from the sink onward, and toString prints
 * every one, so a different shareCompleteEvent value yields a cell unequal to the old one.
 */
class ShareProfileCellState(
    val eventSink: (ShareProfileCellEvent) -> Unit,
    val shareCompleteEvent: ShareCompleteEvent?,
    override val iconId: IconRes?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: IconRes?,
    override val titleValue: String?,
    override val action: Function2<Context, String, Unit>,
    override var key: String?
) : ViewState, KeyedAction {
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other !is ShareProfileCellState) return false
        // Compared in declaration order with !=; a null shareCompleteEvent equals only another
        // null.
        for ((mine, theirs) in listOf<Pair<Any?, Any?>>(
            eventSink to other.eventSink,
            shareCompleteEvent to other.shareCompleteEvent,
            iconId to other.iconId,
            titleId to other.titleId,
            iconUrl to other.iconUrl,
            searchIconId to other.searchIconId,
            titleValue to other.titleValue,
            action to other.action,
            key to other.key
        )) {
            if (mine != theirs) {
                return false
            }
        }
        return true
    }
    override fun hashCode(): Int {
        var shareCompleteCode = 0
        // A null event contributes 0, like the other nullable fields.
        if (shareCompleteEvent != null) shareCompleteCode = shareCompleteEvent.hashCode()
        // Icons contribute their raw resource value rather than hashCode()
        var iconIdCode = 0
        // Equal IconRes values must share a resId for this hash to match equals.
        if (iconId != null) iconIdCode = iconId.resId
        var titleIdCode = 0
        if (titleId != null) titleIdCode = titleId.hashCode()
        var iconUrlCode = 0
        if (iconUrl != null) iconUrlCode = iconUrl.hashCode()
        var searchIconIdCode = 0
        if (searchIconId != null) searchIconIdCode = searchIconId.resId
        var titleValueCode = 0
        if (titleValue != null) titleValueCode = titleValue.hashCode()
        // Because key is a var, the value computed here changes whenever key is reassigned.
        val keyCode = key?.hashCode() ?: 0

        // With nine inputs the sink hash h is multiplied by 31 eight times; with only h, the event
        // hash s and the action hash a nonzero, the result is h*31^8 + s*31^7 + a*31.
        var result = eventSink.hashCode()
        result = result * 31 + shareCompleteCode
        result = result * 31 + iconIdCode
        result = result * 31 + titleIdCode
        result = result * 31 + iconUrlCode
        result = result * 31 + searchIconIdCode
        result = result * 31 + titleValueCode
        result = result * 31 + action.hashCode()
        result = result * 31 + keyCode
        return result
    }
    override fun toString(): String  {
        var stringBuilder = StringBuilderUtils.newBuilder()
        stringBuilder.append("ShareProfileCellState(eventSink=")
        stringBuilder.append(eventSink)
        stringBuilder.append(", shareCompleteEvent=")
        stringBuilder.append(shareCompleteEvent)
        stringBuilder.append(", iconId=")
        stringBuilder.append(iconId)
        stringBuilder.append(", titleId=")
        stringBuilder.append(titleId)
        stringBuilder.append(", iconUrl=")
        stringBuilder.append(iconUrl)
        stringBuilder.append(", searchIconId=")
        stringBuilder.append(searchIconId)
        stringBuilder.append(", titleValue=")
        stringBuilder.append(titleValue)
        stringBuilder.append(", action=")
        stringBuilder.append(action)
        stringBuilder.append(", key=")
        stringBuilder.append(key)
        stringBuilder.append(')')
        return StringBuilderUtils.finish(stringBuilder)
    }
}
