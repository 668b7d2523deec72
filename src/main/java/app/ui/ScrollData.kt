/*
 * Holds the mutable state of one scroll between tabs. Only position and preTransformTop are fixed
 * at construction; the other fields start as -1, null or false until they are set, and data-class
 * equality compares every field.
 */
package app.ui

import android.view.View
import kotlin.Pair

internal data class ScrollData(
    val position: Int,
    var curPosition: Int = -1,
    var targetPosition: Int = -1,
    var isLeft: Boolean = true,
    var currentTheme: TabTheme? = null,
    var targetTheme: TabTheme? = null,
    var currentBottomTheme: TabTheme? = null,
    var targetBottomTheme: TabTheme? = null,
    var currentColor: Int? = null,
    var targetColor: Int? = null,
    var leftRightView: Pair<View, View>? = null,
    var effectTheme: TabTheme? = null,
    var effectBottomTheme: TabTheme? = null,
    var enableTransformThemeAnimation: Boolean = false,
    val preTransformTop: Boolean = false,
    var backToFirstView: View? = null
)
