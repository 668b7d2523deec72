/*
 * Load-more callback that, while the collect page's hasMore flag is set, launches the second-tab
 * load-more coroutine in the presenter's lifecycle scope; a missing presenter or scope drops the
 * request with no retry.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

public final class SoundPageResumeListener implements LoadMoreCallback {
    public final MusicCollectPage page;

    @Override
    public final void onLoadMore() {
        MusicCollectPage collectPage = page;
        boolean hasMore = collectPage.hasMore;
        if (hasMore) {
            MusicPanelPresenter4 musicPresenter = collectPage.getMusicPresenter();
            if (musicPresenter == null) {
                return;
            }

            LifecycleCoroutineScope scope = musicPresenter.getScope();
            if (scope != null) {
                CoroutineLauncher6.launch(scope, null, null, new MusicCollectSecondTabLoadMoreCoroutine(collectPage, null), 3);
            }
        }
    }

    public SoundPageResumeListener(MusicCollectPage musicCollectPage) {
        page = musicCollectPage;
    }
}
