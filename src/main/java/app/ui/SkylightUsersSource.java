/*
 * Fetches interest users by page, gives a source name and answers whether the source is enabled
 * from a given flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

public interface SkylightUsersSource {
    String getSourceName();

    FollowingInterestUsersResponse fetchUsers(int page);

    boolean isEnabled(boolean enabled);
}
