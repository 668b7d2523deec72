/*
 * Turns page selection changes into ScreenTimeEvent posts; every other pager callback here is
 * empty.
 */
package app.ui;

public final class ScreenTimePageListener implements PageChangeListener10 {
    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // With the lazy experiment flag on, the selected event is posted from the shared task on
        // the main handler 100 ms later; otherwise it is posted immediately on the calling thread.
        if (((Boolean) ExperimentFlagGate5K.lazyFlag.getValue()).booleanValue()) {
            ViewUtils5.postDelayed(100L, MainHandlerProvider3.getMainHandler(), ScreenTimeSelectedTask.INSTANCE);
        } else {
            EventBus2.post(new ScreenTimeEvent(true));
        }
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo4) {
        // The unselected path uses the same flag and delay, so under either setting both events
        // pass through the same route.
        if (((Boolean) ExperimentFlagGate5K.lazyFlag.getValue()).booleanValue()) {
            ViewUtils5.postDelayed(100L, MainHandlerProvider3.getMainHandler(), ScreenTimeUnselectedTask.INSTANCE);
        } else {
            EventBus2.post(new ScreenTimeEvent(false));
        }
    }
}
