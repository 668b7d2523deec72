/*
 * Ends a drag on a scrollable bar by jumping pageOffset pages when there are several pages, or by
 * scrolling by velocity otherwise.
 */
package app.ui

class ScrollableBarOverlayScroll(
    private val pageLayout: DragState,
    private val pageOffset: Int,
    private val flingVelocity: Float,
    private val velocity: Float,
) {
    suspend fun run() {
        TraceLogger.begin("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$3$1$1$3$1")
        if (pageLayout.pages.size > 1) {
            // With 5 pages, currentPage 4 plus offset 1 stays at the last index, 4.
            val page = MathUtils4.clamp(pageLayout.currentPage + pageOffset, 0, pageLayout.pages.size - 1)
            pageLayout.scrollToPage(page, DimensionUtils2.toPx(flingVelocity))
        } else {
            ScrollBySuspend.scroll(pageLayout, velocity)
        }
        TraceLogger.end("ScrollableBarOverlayKt@a305.ScrollableBarOverlay$3$1$1$3$1")
    }
}
