/*
 * After DelayHelper.delay(2000L) returns, dismisses the view's guide in the given popup window.
 */
package app.ui

import android.widget.PopupWindow

class SwitchedTipsGuide(
    val view: SwitchedTipsView,
    val window: PopupWindow
) {
    suspend fun execute(): Unit {
        DelayHelper.delay(2000L)
        view.dismissGuide(window)
    }
}
