/*
 * Holds one SearchMusicList as a ListItemModel3 entry; it has no other behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.search.SearchMusicList;

public final class SearchMusicListWrapper implements ListItemModel3 {

    public final SearchMusicList searchList;

    public SearchMusicListWrapper(SearchMusicList searchList) {
        this.searchList = searchList;
    }
}
