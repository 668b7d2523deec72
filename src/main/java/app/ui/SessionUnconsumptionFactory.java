/*
 * Builds a session unconsumption record for a feed item and session id. The record holds the
 * item's id, type, ad flag and live flag, whether its e-commerce anchor is hidden, and the live
 * room's hot reload params when the item has a live room.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.feed.features.SessionUnconsumptionItem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SessionUnconsumptionFactory {
    public static final SessionUnconsumptionItem build(long sessionId, Aweme aweme) {
        String awemeId = aweme.getAid();
        // A null item id is stored as an empty string.
        if (awemeId == null) {
            awemeId = "";
        }

        LiveRoomStruct liveStruct;
        // The literal 0 and false are passed for every item; the hot reload params are null when
        // the item has no live room struct.
        return new SessionUnconsumptionItem(awemeId, aweme.getAwemeType(), aweme.isAd(),
                ServiceManager.get().getService(IECommerceAnchorService.class).isAnchorHidden(aweme), sessionId, 0,
                false, AwemeSaaSExtKt.isLive(aweme),
                (liveStruct = AwemeLiveHelper.getLiveRoomStruct(aweme)) != null ? liveStruct.hotReloadFeedParams : null);
    }
}
