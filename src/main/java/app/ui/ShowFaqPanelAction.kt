/*
 * Panel action for showing the FAQ panel, optionally with a summary cell.
 */
package app.ui

data class ShowFaqPanelAction(val item: AiSummaryCellItem? = null) : TextStylePanelBase() {
    override fun toString(): String = "ShowFaqPanel(item=$item)"
}
