/*
 * Runs when the social recommendation dialog completes: reports the time elapsed since the hook
 * started and passes the bundle to the next after-login hook.
 */
package app.ui;

import android.os.Bundle;

public final class SocialFriendsCallback implements CompletionCallback {
    public final Bundle extras;
    public final long startTime;

    public SocialFriendsCallback(long startTime, Bundle extras) {
        this.startTime = startTime;
        this.extras = extras;
    }

    @Override
    public final void onComplete() {
        AccountAuthReporter.reportAuthAction(this.startTime, "SocialRecommendFriendsFlowHook", "login");
        AfterLoginHookDispatcher.proceed(this.extras);
    }
}
