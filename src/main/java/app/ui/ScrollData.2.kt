/*
 * Carries one tab-scroll step: a fixed position and dark-mode flag, plus mutable current and
 * target positions and themes that default to -1 and null.
 */
package app.ui

import android.view.View

data class ScrollData(
    val position: Int,
    val isDarkMode: Boolean,
    var curPosition: Int = -1,
    var targetPosition: Int = -1,
    var isLeft: Boolean = true,
    var currentTheme: TabTheme? = null,
    var targetTheme: TabTheme? = null,
    var currentBottomTheme: TabTheme? = null,
    var targetBottomTheme: TabTheme? = null,
    var effectBottomTheme: TabTheme? = null,
    var enableTransformThemeAnimation: Boolean = false,
    var backToFirstView: View? = null,
    var isAnimated: Boolean = false,
)
