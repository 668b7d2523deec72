/*
 * Retry hook that asks the double-column list assem's view model to retry loading the next page
 * (LoadType.Next); SwipeLoadMoreTouchListener can drive it through FeedPrefetchConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.components.video.doublecolumn.TakoDoubleColumnVideoListAssem;

public final class TakoDoubleColumnRetryCallback implements FeedPrefetchConfig {
    public final TakoDoubleColumnVideoListAssem assem;

    public TakoDoubleColumnRetryCallback(TakoDoubleColumnVideoListAssem takoDoubleColumnVideoListAssem) {
        assem = takoDoubleColumnVideoListAssem;
    }

    @Override
    public final void retry() {
        assem.getViewModel().manualListRetry(LoadType.Next);
    }
}
