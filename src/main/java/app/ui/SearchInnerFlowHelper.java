/*
 * On the top tab only, announces entry into the search inner flow by dispatching
 * SearchInnerFlowEvent(true, aid) to the current search context, then builds a message naming the
 * aid.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SearchInnerFlowHelper {
    public static final void notifyEnterInnerFlow(Aweme aweme) {
        if (((SearchContext) SearchContextAbilityKt.getCurrent().getStore().getState()).currentTab == SearchTabManager.getTopTabIndex()) {
            String aid = aweme.getAid();
            // A null aid is sent as an empty string, so the event always carries a non-null id.
            if (aid == null) {
                aid = "";
            }
            SearchInnerFlowEvent searchInnerFlowEvent = new SearchInnerFlowEvent(true, aid);
            SearchContextAbilityKt.getCurrent().dispatch(searchInnerFlowEvent);
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Entering search inner flow! awemeId = ").append(aid));
        }
    }
}
