/*
 * Runnable form of the same pager move as SlideNavigateAction, wrapped in trace markers: a
 * positive offset goes back one page if possible, while zero or negative calls moveNext.
 */
package app.ui;

public final class SlideNavigateTask implements Runnable {
    public final RoomSlideInterceptor owner;
    public final float offset;

    public SlideNavigateTask(RoomSlideInterceptor owner, float offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final void run() {
        RoomSlideInterceptor interceptor = this.owner;
        float delta = this.offset;
        interceptor.getClass();
        TraceLogger.begin("LiveRoomFragment$OnSlideInterceptor@2892.intercept$1L");
        RoomPager pager = interceptor.fragment.roomPager;
        // A null pager skips the move, but the end marker still runs.
        if (pager != null) {
            if (delta > 0.0F) {
                int current = pager.pageIndex;
                if (current > 0) {
                    // smoothScroll is reset to false only on the backward path; the forward path
                    // leaves it unchanged.
                    pager.smoothScroll = false;
                    // Scrolls to the previous index, so from page 3 it lands on page 2.
                    pager.scrollTo(current - 1, 0, 0, true, false);
                }
            } else {
                pager.moveNext();
            }
        }
        TraceLogger.end("LiveRoomFragment$OnSlideInterceptor@2892.intercept$1L");
    }
}
