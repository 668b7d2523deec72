/*
 * Groups the view, message, actions and reaction option for a long-click menu.
 */
package app.ui

import android.view.View

data class SkeletonLayoutLongClickConfig(
    val view: View,
    val message: ChatMessage4,
    val actions: List<ButtonItem<ActionType10>>,
    val reaction: ReactionOption
)
