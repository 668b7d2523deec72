/*
 * Completion callback that reports the social recommendation step as a hooked login with its
 * elapsed time, then resumes the waiting continuation with Unit.
 */
package app.ui;

import kotlin.Unit;

public final class SocialLoginCallback implements CompletionCallback {
    public final ContinuationHandle<Unit> continuation;
    public final long startTime;

    public SocialLoginCallback(long startTime, CancellableHandle continuation) {
        this.startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete() {
        ParamsBuilder ParamsBuilder = new ParamsBuilder();
        ParamsBuilder.putString("enter_from", "SocialRecommendFriendsFlowHook");
        ParamsBuilder.putString("enter_method", "login");
        ParamsBuilder.putInt(1, "is_hook");
        // Duration is measured from the start time captured when the callback was built, so it
        // covers everything between construction and completion.
        ParamsBuilder.putLong((System.currentTimeMillis() - this.startTime), "duration");
        EventTracker.trackEventAll("account_after_auth_action", ParamsBuilder.params);
        
        ContinuationHandle<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultBox.constructor_impl(unit);
        cont.resumeWith(unit);
    }
}
