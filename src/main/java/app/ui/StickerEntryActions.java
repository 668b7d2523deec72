/*
 * Sheet callback that posts a UseStickerSetEvent on the event bus both when the entry is clicked
 * and when it is shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

public final class StickerEntryActions extends AvatarSheetCallback {
    @Override
    public final void onClick() {
        // The fifth argument is 7 here and 10 in onShow. Both events carry UNKNOWN subscription
        // status and the strings click and icon.
        EventBus2.post(new UseStickerSetEvent(new StickerSetInfo(null, null, null, null, Integer.valueOf(7), null, null, null, null, null, null, null, null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null, null, "click", "icon", null)));
    }

    @Override
    public final void onShow() {
        EventBus2.post(new UseStickerSetEvent(new StickerSetInfo(null, null, null, null, Integer.valueOf(10), null, null, null, null, null, null, null, null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null, null, "click", "icon", null)));
    }

}
