/*
 * Restarts the series profile tab's list. It derives the assem's loadingMore and firstLoad flags
 * and the swipe indicator from whether the list already shows items, then clears the view model's
 * trackedIds and asks it for a manual list refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.profile.assme.SeriesProfileTabAssem;
import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel;

/**
 * 系列 Tab 数据重置辅助器。
 * 根据当前加载状态手动触发列表刷新。
 */
public final class SeriesProfileTabRefresher implements RefreshCallback4 {
    public final SeriesProfileTabAssem assem;

    public SeriesProfileTabRefresher(SeriesProfileTabAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void refresh() {
        // 根据是否已有数据更新加载状态标记
        assem.loadingMore = assem.getListView()
                .getState().getItemCount() > 0;
        // 控制下拉刷新控件状态
        assem.getSwipeRefreshLayout()
                .setRefreshing(assem.loadingMore);
        // 同步刷新标记
        assem.firstLoad = assem.loadingMore;
        // 获取 ViewModel，清空已记录的数据后手动刷新列表
        SeriesProfileTabViewModel vm = assem.getViewModel();
        // Clearing runs before manualListRefresh, so the refresh starts from an empty trackedIds
        // set.
        vm.trackedIds.clear();
        vm.manualListRefresh();
    }
}
