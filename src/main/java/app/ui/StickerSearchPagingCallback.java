/*
 * Bridges paging requests to StickerSearchViewModel: loading more asks for the page given by the
 * key, and refreshing resets the model before loading page 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.StickerSearchViewModel;

import kotlinx.coroutines.JobSupport;

public final class StickerSearchPagingCallback extends BasePageSource {
    public final StickerSearchViewModel viewModel;

    /**
     * The key must be a Number; its int value is the page passed to loadPage.
     */
    @Override
    public final void onLoadMore(_03KS continuation, Object key) {
        int i = ((Number) key).intValue();
        this.viewModel.loadPage(i, continuation);
    }

    /**
     * Order matters here. The running search job, if any, gets LIZ(null); loading is posted as
     * true; page and results are reset; and only then is page 0 loaded, so it starts from an empty
     * list.
     */
    @Override
    public final void onRefresh(_03KS continuation) {
        StickerSearchViewModel stickerSearchViewModel = this.viewModel;
        JobSupport jobSupport = stickerSearchViewModel.searchJob;
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        stickerSearchViewModel.loadingState.postValue(Boolean.TRUE);
        stickerSearchViewModel.page = 0;
        stickerSearchViewModel.resultList.clear();
        this.viewModel.loadPage(0, continuation);
    }

    public StickerSearchPagingCallback(StickerSearchViewModel stickerSearchViewModel, ListConfig listConfig) {
        super(listConfig);
        this.viewModel = stickerSearchViewModel;
    }
}
