/*
 * Row item for one followed user that is also a DiffItem2 and FeedPanelAbilityMarker; it exposes
 * its user, a related user list, its rank index and a settable red dot.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot;

import java.util.List;

public interface SkylightFollowingItem extends FeedPanelAbilityMarker, DiffItem2 {
    void setRedDot(SkylightFollowingUserRedDot redDot);

    SkylightFollowingUserRedDot getRedDot();

    int getRankIndex();

    FollowingInterestUser getUser();

    List<FollowingInterestUser> getFollowingUsers();
}
