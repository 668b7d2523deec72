package app.ui;

import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse;

/**
 * Users source that also exposes a SkylightFollowingUserResponse through getSkylightResponse.
 */
public interface SkylightResponseUsersSource extends SkylightUsersSource {
    SkylightFollowingUserResponse getSkylightResponse();
}
