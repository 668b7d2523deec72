/*
 * Declares the search-suggestion operations a suggest operator provides: query key building,
 * history lookup, suggestion text fetching, guess state recording, and coupon fetching.
 * FetchGuessDataContinuation calls setGuessState on an instance of it.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.model.MiddleCouponModel;
import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.List;

public interface SuggestOperator extends Operator2 {

    String buildQueryKey(SearchCacheKey searchCacheKey, boolean flag);

    List<SearchHistory> getSearchHistory(SearchParams2 searchParams);

    /**
     * Takes a Continuation whose value is a String, in the style of a compiled suspend function.
     */
    Object fetchSuggestText(EcSearchRequest request, Continuation<? super String> continuation);

    void setGuessState(SearchParams2 searchParams, String suggestionText, boolean selectFromSuggestion);

    /**
     * Returns a Guava future that completes later with the coupon model.
     */
    ListenableFuture<MiddleCouponModel> fetchMiddleCoupon();
}
