/*
 * Runs the given action on every fallback, ignoring context and message.
 */
package app.ui

import android.content.Context

class SecureOpenCallback(val onFinish: () -> Unit) : PopUpLauncher {
    override fun onFallback(context: Context, message: String) {
        onFinish()
    }

}
