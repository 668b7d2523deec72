/*
 * Load-more callback that, while the theme page's list state reports more items, launches the
 * theme load-more coroutine in the presenter's lifecycle scope; a missing presenter or scope drops
 * the request.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

public final class SoundPageRetryListener implements LoadMoreCallback {

    public final MusicThemeCollectPage page;

    @Override
    public final void onLoadMore() {
        MusicThemeCollectPage collectPage = page;
        // The flag comes from the page's listState object, not from a field on the page itself.
        boolean hasMore = collectPage.listState.hasMore;
        if (hasMore) {
            MusicPanelPresenter4 musicPresenter = collectPage.getMusicPresenter();
            if (musicPresenter == null) {
                return;
            }

            LifecycleCoroutineScope scope = musicPresenter.getScope();
            if (scope != null) {
                CoroutineLauncher6.launch(scope, null, null, new MusicCollectThemeLoadMoreCoroutine(collectPage, null), 3);
            }
        }
    }

    public SoundPageRetryListener(MusicThemeCollectPage musicThemeCollectPage) {
        page = musicThemeCollectPage;
    }
}
