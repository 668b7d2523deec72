/*
 * Immutable holder for shared panel, entry and pause-position values; only enterType may be null.
 */
package app.ui

data class SmartSearchMobCommonData(
    val panelImprId: String,
    val enterFrom: String,
    val isPhoto: Boolean,
    val enterGroupId: String,
    val visualPauseTimePos: String,
    val enterAction: EnterType,
    val enterType: String?
)
