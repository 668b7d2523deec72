/*
 * Wraps a SettingToggleView in Compose by creating one view per composition, binding the text when
 * the view is built and pushing the checked value to it from an effect.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun SettingToggle(
    text: String,
    checked: Boolean,
    context: Context,
    modifier: Modifier = Modifier,
) {
    // remember keeps a single view instance across recompositions, so later setChecked calls reach
    // the same view that AndroidView shows.
    val toggleView = remember { mutableStateOf(SettingToggleView(context)) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            factory = { toggleView.value.apply { bind(text) } },
        )
    }

    // Keyed on checked, this runs after the first composition and again whenever checked changes;
    // for example, going from false to true calls setChecked(true).
    LaunchedEffect(checked) {
        toggleView.value.setChecked(checked)
    }
}
