/*
 * Decides whether a user bubble may be shown or should be hidden, and shows one for a context and
 * a list of users.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;

import java.util.List;

public interface SkylightUserDisplay {
    boolean shouldHideBubble();

    boolean canShowBubble();

    void showBubble(Context context, List<FollowingInterestUser> users);
}
