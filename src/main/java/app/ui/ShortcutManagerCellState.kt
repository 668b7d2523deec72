/*
 * Holds the shortcut manager cell's state: event handler, ChipDefaults icons, title resource and
 * click action.
 */
package app.ui

import android.content.Context

/**
 * key is the only var, so setting it later changes equals and hashCode, since data classes use
 * every primary constructor property.
 */
data class ShortcutManagerCellState private constructor(
    val eventSink: (ShortcutManagerCellEvent) -> Unit,
    override val iconId: CompositionKey?,
    override val titleId: Int?,
    val iconUrl: String?,
    override val searchIconId: CompositionKey?,
    override val titleValue: String?,
    override val action: (Context, String) -> Unit,
    override var key: String?,
) : ViewState, ActionItem {
    constructor(
        titleId: Int?,
        eventHandler: ShortcutEventHandler,
        action: (Context, String) -> Unit,
    ) : this(
        eventHandler,
        ChipDefaults.shortcutManagerIcon,
        titleId,
        null,
        ChipDefaults.shortcutManagerSearchIcon,
        null,
        action,
        null,
    )
}
