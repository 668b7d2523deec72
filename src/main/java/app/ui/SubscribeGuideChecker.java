/*
 * Decides whether the subscribe guide may show. It never shows before the emote privilege is
 * released, and always shows when the always-eligible rule holds. Otherwise it shows only when
 * subscribe should be visible, the user is not already subscribed to the room, and the eligibility
 * rule passes.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class SubscribeGuideChecker {
    public static final int DEFAULT_TYPE = 0;

    public static final boolean canShowSubscribeGuide(boolean flag, Room room){
        if (!FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased()) {
            return false;
        }
        if (EmoteSubscriptionRules.isAlwaysEligible(flag, room)) {
            return true;
        }
        if (SubscribeVisibilityChecker.shouldShowSubscribe(flag)) {
            // A null room skips the already-subscribed check.
            if (room != null && SubscriptionStatusHolder.getService().getSubscriptionInfo(room).subscribed) {
                return false;
            }
            if (FansClubEmotePrivilegeChecker.isEmotePrivilegeReleased() && EmoteSubscriptionRules.isEligible(flag, room)) {
                return true;
            }
        }
        return false;
    }
}
