/*
 * Handles a click by opening the gift-sending flow for the current room's owner from the community
 * fragment. It does nothing when the fragment has no room or no context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class SendGiftClickListener implements View.OnClickListener {
    public final SubscriptionCommunityFragment fragment;

    @Override
    public final void onClick(View v) {
        SubscriptionCommunityFragment subscriptionCommunityFragment = this.fragment;
        Room room = subscriptionCommunityFragment.room;
        if (room != null) {
            Context context = subscriptionCommunityFragment.getContext();
            if (context != null) {
                // The recipient is the encoded form of the room's owner user id. Unlike the other
                // listeners, this handler does not dismiss the fragment.
                GiftSendHelper.sendGift(context, true, subscriptionCommunityFragment.showEntrance, "",
                        UserService.getInstance().user().getEncodedUserId(room.getOwnerUserId()), null,
                        new PrivilegeDetailPageInitParam(null, null, false, null, 0L, 0L, null, false, null,
                                Boolean.TRUE, null, 3071), 160);
            }
        }
    }

    public SendGiftClickListener(SubscriptionCommunityFragment fragment) {
        this.fragment = fragment;
    }
}
