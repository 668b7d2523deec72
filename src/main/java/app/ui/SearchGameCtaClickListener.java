/*
 * Handles a click on a search game info card's CTA button. Unless the button is loading, it sends
 * an event, then branches on ctaType: 0 shows a confirm dialog, 1 resolves registration status and
 * runs a login-gated register check, and any other value is only tracked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;
import com.bytedance.android.livesdk.game.model.GameCTAInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class SearchGameCtaClickListener implements View.OnClickListener {
    public final SearchGameInfoCard card;
    public final GameCTAInfo info;

    public SearchGameCtaClickListener(SearchGameInfoCard card, GameCTAInfo info) {
        this.card = card;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        SearchGameInfoCard self = card;
        GameCTAInfo info = this.info;

        // Ignore clicks while the button is loading
        TuxButton actionButton = self.actionButton;
        if (actionButton != null && actionButton.loading) {
            // Returning here skips both the event and tracking, so a loading button leaves no
            // trace at all.
            return;
        }

        // This event is sent for every ctaType, before the branch.
        self.sendEvent(null, "didClickSearchGameInfoBtn");
        int ctaType = info.ctaType;

        if (ctaType == 0) {
            GameCardTracker.trackClick(self.page, null, info.ctaLogExtra);
            GameDetailPageCallbacks callbacks =
                self.page.getTabController().get(GameDetailPageCallbacks.class);
            if (callbacks != null) {
                CtaJumpResolver ctaResolver = new CtaJumpResolver(info, 10);
                EmptyUnitCallback2 persistCallback = new EmptyUnitCallback2();
                EmptyUnitCallbackAlt nextCallback = new EmptyUnitCallbackAlt();
                // Both callbacks are empty and return Unit, so only the resolver carries behaviour
                // into the dialog.
                callbacks.showConfirmDialog(ctaResolver, persistCallback, nextCallback);
            }
            return;
        }

        if (ctaType != 1) {
            GameCardTracker.trackClick(self.page, null, info.ctaLogExtra);
            return;
        }

        // Prefer the shared registration state, fall back to the CTA info
        MixDataHandle handle = MixDataHelper.getShareHandle(self.page);
        boolean isRegisteredUser;
        if (handle != null) {
            GameDetailMixPageHostView host = handle.host;
            String key = handle.key;
            Object value;
            if (host != null) {
                Object share = host.getAdapter().getData(key);
                ConcurrentHashMap map = share instanceof ConcurrentHashMap ? (ConcurrentHashMap) share : null;
                if (map != null) {
                    value = map.get("is_registered_user");
                } else {
                    value = null;
                }
            } else {
                value = null;
            }

            // Only a real Boolean counts. For example, a shared value true gives "registered" even
            // if info says false, while a missing value or the string "true" falls back to
            // info.isRegisteredUser.
            Boolean flag = value instanceof Boolean ? (Boolean) value : null;
            if (flag != null) {
                isRegisteredUser = flag;
            } else {
                isRegisteredUser = info.isRegisteredUser;
            }
        } else {
            isRegisteredUser = info.isRegisteredUser;
        }

        String statusType;
        if (isRegisteredUser) {
            statusType = "registered";
        } else {
            statusType = "pre_register";
        }

        GameDetailMixPageHostView page = self.page;
        GameCardTracker.trackClick(page, statusType, info.ctaLogExtra);

        String enterFrom = MixDataHelper.getDataString(MixDataHelper.getHandle(self.page), "enter_from");
        String sourceEntrance = MixDataHelper.getDataString(MixDataHelper.getHandle(self.page), "source_entrance");

        SearchRegisterCheck callback = new SearchRegisterCheck(self);
        // The status string goes into the login check as well as tracking. SearchRegisterCheck
        // receives the card to continue after login.
        ViewJsonUtils.requireLoginThen(
            self.context,
            statusType,
            enterFrom,
            sourceEntrance,
            callback);
    }
}
