/*
 * Connects an AutoPlayCard to the scroll-driven loading code: visibility is a field written by the
 * card's setRank, scroll states and ranks 0 and 1 resume the card's host, release stops it, and
 * getDrawRect gives the host view's screen bounds.
 */
package app.ui

import android.graphics.Rect

class ScreenRectAbility(
    private val card: AutoPlayCard
) : DataLoader() {
    var visibility: Int = 0

    private val locationBuffer = LazyFactory.create { IntArray(2) }
    private val screenRect = LazyFactory.create { Rect() }

    override fun visibility(): Int = visibility
    override fun load() {
    }

    override fun release() {
        card.stopHost()
    }

    override fun onRecyclerViewScroll(state: Int) {
        if (state == 0 || state == 1) {
            card.resumeHost()
        }
    }

    override fun onVisibilityChanged(rank: Int) {
        if (rank == 0 || rank == 1) {
            card.resumeHost()
        }
    }

    override fun getDrawRect(): Rect {
        card.hostView?.let { view ->
            view.getLocationOnScreen(locationBuffer.value)
            screenRect.value.set(
                locationBuffer.value[0],
                locationBuffer.value[1],
                locationBuffer.value[0] + view.width,
                locationBuffer.value[1] + view.height
            )
        }
        // With no host view the previous rect comes back unchanged, which is an empty Rect on the
        // first call.
        return screenRect.value
    }
}
