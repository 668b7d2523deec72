/*
 * Shows a text sheet with the message and no cancel button, then tracks it as
 * "share_download_dynamic_popup".
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS98S0110000_12

object SharePopupHelper {

  @JvmStatic
  fun show(context : Context, message: String, code : Int?, listener : ShareVisibilityListener, isSaveAction : Boolean) {
    var x = TextSheetBuilder(context).apply {
      setMessage(message)
      showCancelButton = false
    }
    // Code 0 gets one handler; null or any other code gets the other. Both receive isSaveAction
    // and the listener.
    if (code != null && code == 0) {
      SheetDialogs.showDialog(x, AwS98S0110000_12(isSaveAction, listener, 20))
    } else {
      SheetDialogs.showDialog(x, AwS574S0100000_12(isSaveAction, listener, 625))
    }
    val dialog: DialogHolder5<TextSheetBuilder> = CoinTaskDialog(x)
    SheetTracker.track(dialog, "share_download_dynamic_popup")
    dialog.show()
  }
}
