/*
 * Handles a tap on the search game info card's background. It tracks the click as "card", then
 * sends didClickSearchGameInfoBg and open_game_detail in that order.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

public final class SearchGameInfoBgClickListener implements View.OnClickListener {
    public final SearchGameInfoCard card;

    public SearchGameInfoBgClickListener(SearchGameInfoCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        SearchGameInfoCard card = this.card;
        GameDetailMixPageHostView page = card.page;
        GameCardTracker.trackClick(page, "card", null);
        card.sendEvent(null, "didClickSearchGameInfoBg");
        card.sendEvent(null, "open_game_detail");
    }
}
