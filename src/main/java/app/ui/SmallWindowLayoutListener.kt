/*
 * Waits through layout passes until the player's container has positive width and height, then
 * shows the small window once and unregisters itself. Zero-size passes leave it registered for the
 * next pass.
 */
package app.ui

import android.graphics.Rect
import android.view.View

class SmallWindowLayoutListener(
    private val player: SmallWindowAdPlayer,
    private val rect: Rect?,
    private val function: () -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        if (player.layout.height <= 0 || player.layout.width <= 0) {
            return
        }
        player.showPositioned(rect, function)
        player.layout.removeOnLayoutChangeListener(this)
    }
}
