/*
 * Rules for skylight cells keyed by an int index i. They pick the background attribute, decide
 * whether a story item passes the followed-author filter, and find which followed user, if any,
 * gets a high-value avatar refresh.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class SkylightCellUtil {
    public static int getBackgroundAttr(int i) {
        // attr za only when the friends tab is enabled and i is 0; every other case gets yu.
        if (FriendsTabLazyHolder.isFriendsTabEnabled() && i == 0) {
            return R.attr.za;
        }
        return R.attr.yu;
    }

    public static boolean shouldShowItem(int i, StorySkylightItem storySkylightItem) {
        boolean showDirectly = true;
        if (((Number) StoryFilterSetting.value.getValue()).intValue() == 1) {
            // For i of 1 the follow switch decides. Otherwise the filter applies only for i of 0
            // with the for-you switch on, and showDirectly ends up as the negation of that
            // condition.
            if (i != 1) {
                int enabled = (i == 0 && ForYouTabFilterSwitch.isEnabled()) ? 1 : 0;
                if (enabled == 0) {
                    showDirectly = false;
                }
                showDirectly = !showDirectly;
            } else {
                showDirectly = true ^ FollowTabFilterSwitch.isEnabled();
            }
            // Example: setting 1, i 0, switch on and author followed returns false; i of 2 always
            // returns true.
            if (showDirectly || !FollowStateChecker.isFollowed(storySkylightItem.aweme.getAuthor())) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static HighRelationValueConfig resolveHighValueRefresh(List<SkylightFollowingItem> list, int i, SkylightRefreshType skylightRefreshType) {
        SkylightFollowingItem refreshItem = null;
        SkylightFollowingItem matchedItem = null;
        boolean shouldRefresh = false;
        int refreshMode = 0;
        Long roomId = null;
        Long ownerUserId = null;
        // Any other type or index returns an empty config: nulls, false and mode 0.
        if (skylightRefreshType == SkylightRefreshType.HIGH_VALUE_FOLLOW_RELATIONSHIP && i == 1) {
            // no live room asking for an avatar refresh still reports mode 3
            refreshMode = 3;
            int refreshTop = FeedSwitches.getConfig().getRefreshTop();
            // The list must be an ArrayList, since its size is read through that cast.
            int size = ((ArrayList) list).size();
            for (int i2 = 0; i2 < size; i2++) {
                SkylightFollowingItem item = (SkylightFollowingItem) ListProtector.get(list, i2);
                FollowingInterestUser user = item.getUser();
                FollowingInterestCache.INSTANCE.getClass();
                SlimRoom room = FollowingInterestCache.getSlimRoom(user);
                if (room != null && room.getSkylightAvatarRefresh() == 1) {
                    matchedItem = item;
                    // Only the first room flagged for avatar refresh counts. Example: with
                    // refreshTop 2, a match at index 3 gives mode 2 and no refresh item, while a
                    // match at index 2 is refreshed with mode 3.
                    if (i2 > refreshTop) {
                        refreshMode = 2;
                    } else {
                        shouldRefresh = true;
                        refreshItem = item;
                    }
                    roomId = room.getId();
                    ownerUserId = room.getOwnerUserId();
                    break;
                }
            }
        }
        return new HighRelationValueConfig(refreshItem, matchedItem, shouldRefresh, refreshMode, roomId, ownerUserId);
    }
}
