/*
 * Render tree: an optional header card above an ordered section list.
 */
package app.ui

data class StellarRenderTree(val header: ActionSheetCard? = null, val sections: List<ActionSheetCard>)
