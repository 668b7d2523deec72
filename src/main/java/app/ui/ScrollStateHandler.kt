/*
 * Reacts to RecyclerView scroll-state changes according to kind; target is the owner and
 * recyclerView is the list, each cast per branch. Any kind other than 0 or 1 defers to the
 * superclass.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS436S0200000_8

open class ScrollStateHandler(
    var target: Any,
    var recyclerView: Any,
    val kind: Int
) : RecyclerScrollListener3() {

    final override fun onScrollStateChanged(callback: RecyclerView, type: Int) {
        when (kind) {
            0 -> {
                // Kind 0 marks the panel as scrolled on the first drag and then unregisters, so
                // later drags are ignored; kind 1 stays registered and posts tracking each time
                // scrolling settles to idle.
                if (type == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val fragment = target as ResourcePanel
                    fragment.isScrolled = true
                    val list = recyclerView as RecyclerView
                    list.removeOnScrollListener(this)
                }
            }

            1 -> {
                if (type == RecyclerView.SCROLL_STATE_IDLE) {
                    val fragment = target as ExposureTracker
                    val view = recyclerView as View
                    fragment.postTracking(view, AwS436S0200000_8(fragment, view, 11))
                }
            }

            else -> super.onScrollStateChanged(callback, type)
        }
    }
}
