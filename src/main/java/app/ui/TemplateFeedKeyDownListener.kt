/*
 * Handles the back key for the host component: it is left unconsumed while history is visible,
 * otherwise a back event is set into host state and consumed.
 */
package app.ui

import android.view.KeyEvent

class TemplateFeedKeyDownListener(private val host: TemplateFeedUIComponent) : KeyEventListener {

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // return true to intercept, else return false
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val playerManager = host.getPlayerManager()
                // With no player manager, back is still consumed.
                if (playerManager != null && playerManager.isHistoryVisible()) {
                    false
                } else {
                    host.setState {
                        withBackEvent()
                    }
                    true
                }
            }
            else -> false
        }
    }
}
