/*
 * Operations a music list page exposes: collection lookup and update for a music model, refresh,
 * adapter and empty-view access, and loading and empty-state toggles.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface SoundPageView {

    boolean isMusicCollected(String musicId);

    void updateCollectionInList(MusicModel musicModel, MusicModel.CollectionType type, boolean z);

    void refresh();

    MusicListAdapter getAdapter();

    boolean hasContent();

    View getEmptyView();

    void showLoading();

    void hideLoading();

    void setEmptyVisible(boolean z);
}
