/*
 * Routes suggestion list events to the host's action callbacks: a click starts a search with the
 * entry content and position, a long click passes the content, touch and event reports pass
 * straight through, and exposure is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public final class SearchSugEventHandler implements ClickHandler11 {

    public final SearchSugHost host;

    @Override
    public final void completeKeywordTouch() {
        // Every handler casts getActions() to TemplateSearchSugActions, so a host returning
        // another type makes each event throw.
        final SearchSugHost host = this.host;
        ((TemplateSearchSugActions) host.getActions()).completeKeywordTouch.invoke();
    }

    @Override
    public final void mobSugItemEvent(TemplateSearchSugMobParam param) {
        final SearchSugHost host = this.host;
        ((TemplateSearchSugActions) host.getActions()).mobSugItemEvent.invoke(param);
    }

    @Override
    public final void onItemLongClick(SearchSugEntity entity) {
        final SearchSugHost host = this.host;
        ((TemplateSearchSugActions) host.getActions()).itemLongClick.invoke(entity.content);
    }

    @Override
    public final void onItemClick(int position, SearchSugEntity entity) {
        final SearchSugHost host = this.host;
        ((TemplateSearchSugActions) host.getActions()).search.invoke(entity.content, position);
    }

    @Override
    public final void onItemExposed(SearchSugEntity search) {
    }

    public SearchSugEventHandler(SearchSugHost host) {
        super();
        this.host = host;
    }
}
