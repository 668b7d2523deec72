/*
 * Music list page that implements SoundPageView by forwarding to its MusicCollectionPage base:
 * collection lookups and updates, adapter and empty-view access. First-page and next-page loads
 * read the request's sound-page scene and launch a coroutine in the presenter's lifecycle scope;
 * they silently do nothing when the request param, presenter or scope is absent. The loading and
 * empty-visibility callbacks have empty bodies here, and refresh chooses between re-binding
 * existing data and calling showData.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.music.model.MusicThemeTag;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class SoundPage extends MusicCollectionPage implements SoundPageView {
    /**
     * Holds the same CollectState2 that is passed to the base constructor.
     */
    public final CollectState2 pageState2;

    @Override
    public final boolean isMusicCollected(String str) {
        return super.containsMusicId(str);
    }

    @Override
    public final void updateCollectionInList(MusicModel musicModel, MusicModel.CollectionType collectionType, boolean z) {
        super.applyCollectionChange(musicModel, collectionType, z);
    }

    public SoundPage(DiContainer diContainer, Context context, MusicThemeTag musicThemeTag, CollectState2 collectState2) {
        super(diContainer, context, musicThemeTag, collectState2);
        pageState2 = collectState2;
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void setEmptyVisible(boolean z) {
    }

    @Override
    public final MusicListAdapter getAdapter() {
        return super.musicAdapter;
    }

    @Override
    public final boolean hasContent() {
        // Reports the base's hasCollectionChanged result, not whether the list has items.
        return super.hasCollectionChanged();
    }

    @Override
    public final View getEmptyView() {
        return (View) super.lazyValue.getValue();
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void loadFirstPage() {
        IMusicRequestParam musicRequestParam = super.getMusicRequestParam();
        if (musicRequestParam == null) {
            return;
        }

        // The scene is read on each call and passed into the coroutine, so every load uses the
        // request's current scene.
        int i = musicRequestParam.getSoundPageScene();
        MusicPanelPresenter4 musicPresenter = super.getMusicPresenter();
        if (musicPresenter == null) {
            return;
        }

        LifecycleCoroutineScope scope = musicPresenter.getScope();
        if (scope == null) {
            return;
        }

        // Load-first and load-more differ only in which coroutine class is launched.
        CoroutineLauncher6.launch(scope, null, null, new MusicCollectThemeAllLoadData(this, i, null), 3);
    }

    @Override
    public final void loadNextPage() {
        IMusicRequestParam musicRequestParam = super.getMusicRequestParam();
        if (musicRequestParam == null) {
            return;
        }

        int i = musicRequestParam.getSoundPageScene();
        MusicPanelPresenter4 musicPresenter = super.getMusicPresenter();
        if (musicPresenter == null) {
            return;
        }

        LifecycleCoroutineScope scope = musicPresenter.getScope();
        if (scope == null) {
            return;
        }

        CoroutineLauncher6.launch(scope, null, null, new MusicCollectThemeAllLoadMore(this, i, null), 3);
    }

    @Override
    public final void refresh() {
        // When data is already shown, only a non-empty adapter is re-bound through
        // notifyDataSetChanged and showData is never called; an empty adapter is left untouched.
        boolean z = super.isDataShown;
        if (z) {
            MusicListAdapter musicListAdapter = super.musicAdapter;
            if (musicListAdapter != null) {
                List data = musicListAdapter.getData();
                if (data != null && !data.isEmpty()) {
                    RecyclerAdapter adapter = super.musicAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            return;
        }

        // Reached only when data is not yet shown.
        showData();
    }
}
