/*
 * Validates the enter parameter taken from a search result param, and passes null to the validator
 * when the param itself is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class SearchEnterParamCheck {

    public static final boolean check(SearchResultParam param) {
        SearchEnterParam enterParam = param != null ? param.getSearchEnterParam() : null;
        return EnterParamValidator.isValidEnter(enterParam);
    }
}
