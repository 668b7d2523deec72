/*
 * An event-bus subscriber for a SeriesTopTabVM. On the first checked FlagState, it posts FALSE to
 * the view model's state, unregisters itself and clears the view model's reference to it, so it
 * acts at most once.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.tab.toptab.SeriesTopTabVM;

public final class SeriesFeedPageListener {
    public final SeriesTopTabVM vm;

    public SeriesFeedPageListener(SeriesTopTabVM seriesTopTabVM) {
        this.vm = seriesTopTabVM;
    }

    @Subscribe
    public final void onSeriesFeedPageSelected(FlagState pageChangeEvent) {
        // Unchecked events are ignored, and the listener stays registered until a checked one
        // arrives.
        if (pageChangeEvent.isChecked) {
            this.vm.stateLiveData.postValue(new ValueWrapper<>(Boolean.FALSE));
            EventBusHelper.unregister(this);
            this.vm.pageListener = null;
        }
    }
}
