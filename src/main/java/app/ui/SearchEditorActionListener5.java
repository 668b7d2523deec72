/*
 * Submits the music search from the title bar's editor when the keyboard's search action fires,
 * using the stored assem and view.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.music.search.title.SearchMusicTitleAssem;

public final class SearchEditorActionListener5 implements TextView.OnEditorActionListener {

    public final SearchMusicTitleAssem assem;
    public final View view;

    public SearchEditorActionListener5(SearchMusicTitleAssem assem, View view) {
        this.assem = assem;
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; other editor actions do nothing.
        if (actionId == 3) {
            this.assem.submitSearch(this.view);
        }
        // Returns true for every action, so the editor treats each action as handled even when no
        // search runs.
        return true;
    }
}
