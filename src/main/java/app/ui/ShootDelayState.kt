/*
 * Wraps debounceClick, given 1000L and onClick, in composed so each modified element keeps its own
 * state.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun Modifier.shootDelayState(onClick: () -> Unit): Modifier {
    return composed {
        debounceClick(1000L, onClick)
    }
}
