/*
 * View state whose item list is always EmptyList2; the int constructor argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.SearchMinisItem;

import java.util.List;

public final class SearchMinisHolder implements ViewState {
    public final List<SearchMinisItem> searchMinisItems;

    public SearchMinisHolder(int unused) {
        EmptyList2 emptyList = EmptyList2.INSTANCE;
        this.searchMinisItems = emptyList;
    }
}
