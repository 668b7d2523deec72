/*
 * Lets suggestion views report exposures, presses, clicks and selections back to their owner and
 * reach its sug context ability. The click listeners store the flag returned by handleSugPress and
 * pass its negation to onSugClicked.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.sug.ISearchSugContextAbility;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public interface SugActionCallback {
    void onSugExposed(int position, SearchSugEntity entity);

    void onSugClicked(SearchSugEntity entity, String searchId, int position, boolean flag);

    boolean handleSugPress(int position, SearchSugEntity entity);

    void onSugSelected(String keyword, Integer position, String source, SearchSugEntity entity);

    ISearchSugContextAbility getSugContextAbility();
}
