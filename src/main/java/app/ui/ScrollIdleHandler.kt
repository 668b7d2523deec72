/*
 * Reports "scroll_idle" when a page is hidden, but only between onDetach and onRelease, and never
 * twice in a row for the same index.
 */
package app.ui

class ScrollIdleHandler(host: CarouselHost) : CarouselBase(host) {
    var enabled = false
    var currentIndex = -1

    override fun onDetach() {
        enabled = true
        currentIndex = -1
    }

    override fun onRelease() {
        super.onRelease()
        enabled = false
        currentIndex = -1
    }

    override fun onPageHidden(index: Int) {
        if (!enabled) {
            return
        }

        if (this.currentIndex == index) {
            return
        }
        this.currentIndex = index

        val h = getSlot(index) ?: return
        reportCarouselInfo(h, index) { "scroll_idle" }
    }

    override fun markDisappeared(index: Int) {
        super.markDisappeared(index)
        // Clearing currentIndex lets the next onPageHidden report the same index again.
        currentIndex = -1
    }
}
