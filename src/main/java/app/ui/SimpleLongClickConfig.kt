/*
 * Immutable settings for a simple long-click menu: the anchor view, side, actions, and view ids to
 * hide or height-adjust.
 */
package app.ui

import android.view.View

data class SimpleLongClickConfig(
    val target: View,
    val position: AnchorPosition,
    val actions: List<ButtonItem<ActionType10>>,
    val toHideMessageComponents: List<Int>,
    val requireHeightAdjustmentBottomComponents: List<Int>,
    val requireHeightAdjustmentTopComponents: List<Int>
)
