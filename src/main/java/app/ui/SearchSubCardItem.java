/*
 * Captures a sub card assem's container view, its context and an Aweme at construction, and
 * exposes them through the SearchSubCardItemInfo contract.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.subcard.assem.SearchSubCardAssem;

public final class SearchSubCardItem implements SearchSubCardItemInfo {
    public final View view;
    public final Context context;
    public final Aweme aweme;

    @Override
    public final Context getContext() {
        return this.context;
    }

    public SearchSubCardItem(SearchSubCardAssem<SearchCardContent> assem, Aweme aweme) {
        View itemView = assem.getContainerView();
        this.view = itemView;
        this.aweme = aweme;
        // The context is taken once from the container view, so the assem must already have a
        // container view when this object is built.
        this.context = assem.getContainerView().getContext();
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        // No placeholder view is provided, so callers always get null.
        return null;
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }
}
