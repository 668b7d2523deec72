/*
 * A one-shot layout listener that scrolls the list until the anchor view sits extraScrollHeight dp
 * below the list's top edge, then calls the callback.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS546S0100000_19

class ScrollToViewListener(
  recyclerView: RecyclerView,
  anchorView: View,
  extraScrollHeight: Float,
  callback: AwS546S0100000_19
) : ViewTreeObserver.OnGlobalLayoutListener {
  @JvmField val recyclerView: View = recyclerView
  @JvmField val anchorView: View = anchorView
  @JvmField val extraScrollHeight: Float = extraScrollHeight
  @JvmField val callback: () -> Unit = callback

  override fun onGlobalLayout() {
    // The listener removes itself first so it runs only once, even though the scroll below causes
    // another layout.
    ViewTreeObserverHook.removeOnGlobalLayoutListener(recyclerView.viewTreeObserver, this)

    val viewScreenPosition = IntArray(2)
    anchorView.getLocationOnScreen(viewScreenPosition)
    val anchorY = viewScreenPosition[1]
    val recyclerViewScreenPosition = IntArray(2)
    recyclerView.getLocationOnScreen(recyclerViewScreenPosition)
    val relativeYPosition = anchorY - recyclerViewScreenPosition[1]
    // For example, with the anchor at screen y 900, the list top at 300 and 16 dp at density 2,
    // the list scrolls by 600 − 32 = 568.
    val finalScrollDistance = relativeYPosition - NumberUtils.toInt(UnitConverter.dpToPx(extraScrollHeight))

    recyclerView.scrollBy(0, finalScrollDistance)
    callback.invoke()
  }
}
