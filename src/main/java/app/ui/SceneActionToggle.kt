/*
 * Starts a coroutine that calls `toggleScene` with the given flag.
 */
package app.ui

import X.TTSPanelUIComponent
import kotlinx.coroutines.launch

fun TTSPanelUIComponent.sceneActionToggle(enabled: Boolean) {
    launch {
        toggleScene(enabled)
    }
}
