/*
 * Handles a click on a search game activity link. It sends an event to the card, tracks the click
 * with the activity's id and source, then opens the link in a way chosen by linkType.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.activity.SearchGameActivityCard;
import com.bytedance.android.livesdk.game.model.GameStationOuterActivityInfo;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;

import kotlin.Pair;

public final class SearchGameActivityClickListener implements View.OnClickListener {
    public final SearchGameActivityCard card;
    public final GameStationOuterActivityInfo info;

    public SearchGameActivityClickListener(SearchGameActivityCard card, GameStationOuterActivityInfo info) {
        this.card = card;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        SearchGameActivityCard self = card;
        GameStationOuterActivityInfo info = this.info;

        self.getClass();
        self.sendEvent(null, "didClickSearchGameActivityLink");

        GameDetailMixPageHostView page = self.page;
        String outerId = info.outerId;
        String outerSourceDesc = info.outerSourceDesc;

        GameCardTracker.trackModuleClick(page, "game_task", "join_activity",
                MapUtils5.linkedMapOf(new Pair<>("task_id", outerId), new Pair<>("task_type", outerSourceDesc)));

        int linkType = info.linkType;
        // Types 0 and 10 open through a link guard with a web fallback opener. Type 1 goes to the
        // host's schema handler. Any other type is only tracked and opens nothing.
        if (linkType == 0 || linkType == 10) {
            String link = info.link;
            SecurityLinkGuard guard = new SecurityLinkGuard(new ThirdPartyBizCert(0x1800000d));
            guard.launch(self.context, link, new DefaultWebFallbackOpener(), null);
        } else if (linkType == 1) {
            String link = info.link;
            IHostAction hostAction = ServiceLocator26.get(IHostAction.class);
            // When no IHostAction service is registered, the click is tracked but the schema link
            // is not opened.
            if (hostAction != null) {
                hostAction.handleSchema(self.context, link, new Bundle());
            }
        }
    }
}
