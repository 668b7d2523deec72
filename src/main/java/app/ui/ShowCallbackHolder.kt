/*
 * A popup show listener that runs the callback first, then calls SS0 with ShowCallbackPopupKey and
 * true on the toolbar's room data channel. The SS0 call is skipped when that channel is null.
 */
package app.ui

private class ShowCallbackHolder(val callback: () -> Unit, val toolbar: ToolbarCoHostBehavior) :
  PopupShowListener {
  override fun onShow() {
    callback()
    toolbar.roomDataChannel?.SS0(ShowCallbackPopupKey::class.java, true)
  }
}
