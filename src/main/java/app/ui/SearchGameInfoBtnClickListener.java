/*
 * Handles a tap on the search game info card's button. It tracks the click as "view", then sends
 * didClickSearchGameInfoBtn and open_game_detail in that order.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

public final class SearchGameInfoBtnClickListener implements View.OnClickListener {
    public final SearchGameInfoCard card;

    public SearchGameInfoBtnClickListener(SearchGameInfoCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        SearchGameInfoCard card = this.card;
        GameDetailMixPageHostView page = card.page;
        GameCardTracker.trackClick(page, "view", null);
        card.sendEvent(null, "didClickSearchGameInfoBtn");
        card.sendEvent(null, "open_game_detail");
    }
}
