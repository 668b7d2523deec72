/*
 * After-login hook that shows the social friends recommendation dialog over the top activity when
 * it can, deferring the next hook until the dialog completes. Otherwise it proceeds at once.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.friends.service.IFriendsService;
import com.ss.android.ugc.aweme.friends.service.ISocialFriendsService;
import com.ss.android.ugc.aweme.utils.ActivityStack;

public final class SocialFriendsHook implements AfterLoginHook {
    public final boolean checkSocialRecDialog;
    public final Bundle extras;
    public final long startTime;

    public SocialFriendsHook(long startTime, Bundle extras, boolean checkSocialRecDialog) {
        this.extras = extras;
        this.checkSocialRecDialog = checkSocialRecDialog;
        this.startTime = startTime;
    }

    @Override
    public final void execute(Bundle bundle) {
        Bundle extras = this.extras;
        boolean checkSocialRecDialog = this.checkSocialRecDialog;
        long startTime = this.startTime;
        // A non-null argument replaces the construction-time bundle, and the flag below is written
        // into whichever bundle ends up in use.
        if (bundle != null) {
            extras = bundle;
        }
        if (checkSocialRecDialog) {
            extras.putBoolean("needCheckSocialRecDialog", true);
        }
        Activity topActivity = ActivityStack.getTopActivity();
        IFriendsService iFriendsService = PluggableExtentionKt.pluggableSpi(IFriendsService.class);
        // Needs a top activity and both friends services; if any of them is missing, the chain
        // continues without the dialog or a report.
        if (topActivity != null && iFriendsService != null) {
            ISocialFriendsService socialFriendsService = iFriendsService.getSocialFriendsService();
            if (socialFriendsService != null) {
                socialFriendsService.showSocialRecDialog(topActivity, checkSocialRecDialog, new SocialFriendsCallback(startTime, extras));
                // Returning here leaves proceeding to SocialFriendsCallback, so the dispatcher is
                // not also advanced on this path.
                return;
            }
        }
        AfterLoginHookDispatcher.proceed(extras);
    }
}
