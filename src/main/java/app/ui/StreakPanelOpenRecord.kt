/*
 * A value object pairing a uuid with a PanelType, compared by both fields.
 */
package app.ui

data class StreakPanelOpenRecord(
    val uuid: String,
    val panelType: PanelType,
)
