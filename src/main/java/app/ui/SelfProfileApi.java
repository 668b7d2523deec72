/*
 * Declares an HTTP GET that fetches the current user's own profile as an observable user response.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ba.impl.api.UserGetResponse;

public interface SelfProfileApi {
    public static final ProfileApiHolder CREATOR = ProfileApiHolder.INSTANCE;

    @HttpGet("/aweme/v1/user/profile/self/")
    RequestObservable<UserGetResponse> getSelf();
}
