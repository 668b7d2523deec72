/*
 * Callbacks for a refresh, a search click on a view and a click on a suggested word.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;

public interface SuggestWordListener {

    void onRefresh();

    void onSearchClick(View view);

    void onWordClick(Word word);
}
