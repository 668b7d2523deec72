/*
 * Handles load-more for the collected-sound tab: it shows the adapter's loading footer, then, if
 * the list state allows more pages, launches a coroutine task on CollectMusicManager for the next
 * page.
 */
package app.ui;

public final class SoundPageLoader implements LoadMoreCallback {
    public final CollectTab host;

    public SoundPageLoader(CollectTab host2) {
        this.host = host2;
    }

    @Override
    public final void onLoadMore() {
        LoadMoreController2 loadMoreController2 = this.host.adapter;
        if (loadMoreController2 != null) {
            loadMoreController2.showLoadMoreLoading();
        }
        CollectTab tab = this.host;
        if (tab.listState.canLoadMore) {
            CollectMusicManager manager = CollectMusicManager.INSTANCE;
            int soundPageScene = tab.getPageParams().getSoundPageScene();
            boolean filterEnabled = this.host.isFilterEnabled();
            // Unfiltered loads run on the global scope and take the page's sound scene, while
            // filtered loads use a scope created on the worker dispatcher.
            if (!filterEnabled) {
                CoroutineLauncher.launch(AppScopes.global, null, null, new LoadSoundPageTask(manager, soundPageScene, null, true, null), 3);
                return;
            }
            CoroutineLauncher.launch(ScopeFactory.create(TaskDispatchers.worker), null, null, new LoadFilteredPageTask(manager, true, null), 3);
        }
    }
}
