/*
 * Action that opens the big-image style panel; item may be null, and entrance becomes the dialog's
 * sceneType.
 */
package app.ui

data class ShowBigImagePanel(
    val item: AiSummaryItem?,
    val entrance: Int,
) : TextStylePanelBase()
