/*
 * Extension functions attach a ScrollState9 to a layout by chaining scrollingContainer, which gets
 * the state's interactionSource, with a ScrollingLayoutElement carrying the same reverse and
 * orientation flags. rememberScrollState9 restores a saved position through ScrollState9.saver.
 */
package app.ui

import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.runtime.Composable

fun Modifier2.horizontalScroll(state: ScrollState9): Modifier2 {
    val modifier = scrollingContainer(
        this,
        state,
        ScrollOrientation.Horizontal,
        true,
        false,
        null,
        state.interactionSource,
        true,
        null,
        null,
    )
    // Horizontal scrolling is always enabled, never reversed and uses no custom fling behavior.
    return modifier.then(ScrollingLayoutElement(state, false, false))
}

@Composable
fun rememberScrollState9(): ScrollState9 {
    val scrollState = rememberSaveableValue(saver = ScrollState9.saver) {
        ScrollState9(0)
    }
    return scrollState
}

fun Modifier2.scrollable(
    state: ScrollState9,
    reverse: Boolean,
    flingBehavior: AnchorSettler?,
    enabled: Boolean,
    vertical: Boolean
): Modifier2 {
    val orientation = if (vertical) {
        ScrollOrientation.Vertical
    } else {
        ScrollOrientation.Horizontal
    }
    val modifier = scrollingContainer(
        this,
        state,
        orientation,
        enabled,
        reverse,
        flingBehavior,
        state.interactionSource,
        true,
        null,
        null,
    )
    return modifier.then(ScrollingLayoutElement(state, reverse, vertical))
}

/**
 * Vertical scrolling is never reversed and uses no custom fling behavior; only enabled can be set.
 */
fun Modifier2.verticalScroll(state: ScrollState9, enabled: Boolean = true): Modifier2 =
    scrollable(state, false, null, enabled, true)
