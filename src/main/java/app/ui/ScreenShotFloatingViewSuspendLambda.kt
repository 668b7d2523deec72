/*
 * Resets FloatingViewHelper on the caller's dispatcher, then shows the screenshot's floating view
 * on the main thread.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showFloatingViewForAWhile(listener: TakoScreenShotListener, screenshotPath: String) {
    FloatingViewHelper.reset()
    withContext(Dispatchers.Main) {
        listener.showFloatingView(screenshotPath)
    }
}
