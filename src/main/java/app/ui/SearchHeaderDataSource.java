/*
 * Supplies search header data for the landing fragment using mostly fixed values. The state is "0"
 * and the text is empty. No callback is ever reported, and bind, set and reset do nothing. Only
 * the search params are live. They are read through the fragment's immutableData on every call, so
 * they follow its current value and are null while it is unset.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.search.result.ui.AlienCardLandingDynamicSearchShopFragment;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class SearchHeaderDataSource implements SearchHeaderProvider {
    public final AlienCardLandingDynamicSearchShopFragment fragment;

    public SearchHeaderDataSource(AlienCardLandingDynamicSearchShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getHeaderState() {
        return "0";
    }

    @Override
    public String getHeaderText() {
        return "";
    }

    public SearchResultParam getSearchResultParam() {
        ImmutableData immutableData = fragment.immutableData;
        return immutableData != null ? immutableData.getSearchResultParam() : null;
    }

    /**
     * Same lookup as getSearchResultParam, one level deeper; a null at either level gives null.
     */
    @Override
    public SearchParams2 getSearchEnterParam() {
        ImmutableData immutableData = fragment.immutableData;
        SearchResultParam params = immutableData != null ? immutableData.getSearchResultParam() : null;
        return params != null ? params.getSearchEnterParam() : null;
    }

    @Override
    public void bindHeader(Context context, SearchResultParam searchParam) {
    }

    @Override
    public void setHeaderCallback(HeaderCallback headerCallback) {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean hasHeaderCallback(HeaderCallback headerCallback) {
        return false;
    }
}
