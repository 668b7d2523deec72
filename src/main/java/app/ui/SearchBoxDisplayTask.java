/*
 * Decides whether the FYP search box is shown. When the box is not HIDDEN, it reads the stored
 * show and click times and checks them against 24-hour windows. If showCount is 0 and either
 * window is still active, the view model is moved to an avoid state; otherwise
 * showSearchBox(false) is called. The recorded times come from SearchBoxTimeStore and the limit
 * from SearchBoxAvoidSetting.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.searchbox.repo.SearchBoxTimeData;
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxContainerAssem;
import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel;

import java.util.List;

import kotlin.Pair;

public final class SearchBoxDisplayTask implements SearchBoxCheckTask {
    public final SearchBoxContainerAssem container;

    public SearchBoxDisplayTask(SearchBoxContainerAssem searchBoxContainerAssem) {
        this.container = searchBoxContainerAssem;
    }

    @Override
    public final void execute() {
        SearchBoxFYPViewModel searchBoxFYPViewModel = this.container.getFypViewModel();
        SearchBoxFYPViewModel.Companion.getClass();
        // When the box state is HIDDEN, the task does nothing at all.
        if (SearchBoxFYPViewModel.searchBoxState != BoxVisibility.HIDDEN) {
            int unusedLimit = SearchBoxAvoidSetting.limit;
            long currentTimeMillis = System.currentTimeMillis();
            SearchBoxTimeData timeData = SearchBoxTimeStore.getTimeData();
            List<Long> showedTime = timeData.showedTime;
            int limit = SearchBoxAvoidSetting.limit;
            // takeLast keeps the newest limit entries, and the first of them is the oldest in that
            // window. For example, with limit 3 and shows [t1, t2, t3, t4], recentShows is [t2,
            // t3, t4], so lastShowTime is t2.
            List recentShows = CollectionsHelper.takeLast(limit, showedTime);
            Long lastShow;
            long lastShowTime;
            // With fewer than limit recorded shows, lastShowTime is 0 and the 24-hour check cannot
            // hold; otherwise the oldest of the last limit shows is compared.
            if (recentShows.size() >= limit && !recentShows.isEmpty() && (lastShow = (Long) recentShows.get(0)) != null) {
                lastShowTime = lastShow;
            } else {
                lastShowTime = 0L;
            }
            // shown "limit" times within the last 24 hours
            boolean showThresholdReached = limit < 1 || currentTimeMillis - lastShowTime < DurationConverter.toMillis(DurationFactory.toDuration(24, DurationUnit.HOURS));
            // clicked within the last 24 hours
            boolean clickThresholdReached = currentTimeMillis - timeData.clickedTime < DurationConverter.toMillis(DurationFactory.toDuration(24, DurationUnit.HOURS));
            Pair pair = new Pair<>(showThresholdReached, clickThresholdReached);
            // Avoidance is applied only while showCount is 0. The show threshold is checked before
            // the click threshold, so it wins when both are reached.
            if (((Number) ShowCountHolder.showCount.getValue()).intValue() == 0) {
                if ((Boolean) pair.getFirst()) {
                    searchBoxFYPViewModel.updateState(AvoidType.SHOW_THRESHOLD_REACHED, null, false);
                    return;
                }
                if ((Boolean) pair.getSecond()) {
                    searchBoxFYPViewModel.updateState(AvoidType.CLICK_THRESHOLD_REACHED, null, false);
                    return;
                }
            }
            // Reached when showCount is not 0 or neither threshold is reached.
            this.container.getFypViewModel().showSearchBox(false);
        }
    }
}
