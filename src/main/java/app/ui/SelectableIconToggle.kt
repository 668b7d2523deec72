/*
 * Draws a full-width button whose background switches to a pressed color while a press is in
 * progress. Press state flows from a remembered interaction source, through the click modifier,
 * and back as isPressed. Taps run the latest toggle lambda.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun drawToggle(getChecked: () -> Boolean,
               toggle: () -> Unit,
               modifier: Modifier = Modifier){
    // rememberUpdatedState lets the wrapped lambdas call the newest arguments on each use without
    // recreating the remembered interaction source or the modifier chain.
    val safeGetChecked by rememberUpdatedState(getChecked)
    val safeToggle by rememberUpdatedState(toggle)
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Highlight the background while the toggle is pressed
    val backgroundColor = if (isPressed) colorAttr(R.attr.pressedBackgroundColor) else Color.Transparent
    val mergedSemantics = modifier.fillMaxWidth().wrapContentHeight()
    val mergedToggle: () -> Unit = { safeToggle() }

    ButtonShape(
        modifier = mergedSemantics.pressClickable(interactionSource, Role.Button, mergedToggle),
        color = backgroundColor
    ) {
        safeToggle()
    }
}
