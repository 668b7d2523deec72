/*
 * Turns a TouchEventListener7 action into a search submit on the stored SearchMusicTitleAssem,
 * passing the view saved when the listener was built.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.music.search.title.SearchMusicTitleAssem;

public final class SearchTitleEditorCallback implements TouchEventListener7 {

    public final SearchMusicTitleAssem assem;
    public final View view;

    public SearchTitleEditorCallback(SearchMusicTitleAssem assem, View view) {
        this.assem = assem;
        this.view = view;
    }

    @Override
    public final void onAction() {
        // Submits on every action, with no check of the action type.
        this.assem.submitSearch(this.view);
    }
}
