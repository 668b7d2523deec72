/*
 * Runnable that snaps the tag bar container back to translationY 0 when the scroller's recycler
 * view cannot scroll any further up, inside trace markers with filtered rethrow.
 */
package app.ui;

public final class ScrollToTopTask2 implements Runnable {

    public final FeedTagsScroller scroller;

    public ScrollToTopTask2(FeedTagsScroller feedTagsScroller) {
        this.scroller = feedTagsScroller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FeedTagsScroller@a174.<init>$2$1");
        try {
            // canScrollVertically(-1) tests upward scrolling; if the list can still scroll up, the
            // bar keeps the offset FeedTagsScrollListener gave it.
            if (!this.scroller.recyclerView.canScrollVertically(-1)) {
                ViewUtils5.setTranslationY(this.scroller.container, 0.0f);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedTagsScroller@a174.<init>$2$1");
    }
}
