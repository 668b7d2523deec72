/*
 * Wraps a MusicListProvider built on the same DI container. It returns a one-item list of the last
 * music chosen outside the recommended tab, but only while the wrapped provider offers nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Collections;
import java.util.List;

public final class SelectedMusicProvider extends MusicListSource implements DiContainerOwner {
    public final DiContainer diContainer;
    public final MusicListProvider musicListProvider;
    public MusicModel lastSelected;

    @Override
    public final boolean isMultiSelect() {
        return false;
    }

    // Remembers the last music picked outside the recommended tab and falls back to it.
    @Override
    public final List<MusicModel> getMusicList() {
        MusicModel selectedMusic;
        List<MusicModel> musicList = this.musicListProvider.getMusicList();
        // Whenever the wrapped provider offers music, this one returns empty. For example, a
        // non-recommended pick is stored in lastSelected but is returned only after the wrapped
        // list becomes empty.
        if (!musicList.isEmpty()) {
            selectedMusic = ListUtils17.firstItem(musicList);
            if (selectedMusic.getMusicSelectedFromNonRecommendedTab()) {
                this.lastSelected = selectedMusic;
            }
            // A pick made on the recommended tab is neither stored nor returned, and any earlier
            // lastSelected stays in place.
            musicList = EmptyList2.INSTANCE;
        } else {
            MusicModel musicModel = this.lastSelected;
            if (musicModel != null) {
                musicList = Collections.singletonList(musicModel);
                if (musicList != null) {
                    return musicList;
                }
            }
            musicList = EmptyList2.INSTANCE;
        }
        return musicList;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    public SelectedMusicProvider(DiContainer diContainer) {
        this.diContainer = diContainer;
        // A private MusicListProvider is created on the same container for this instance.
        this.musicListProvider = new MusicListProvider(diContainer);
    }
}
