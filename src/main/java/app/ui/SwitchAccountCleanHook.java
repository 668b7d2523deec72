/*
 * After-login hook for account switches. It tags recommended users as coming from a switch, clears
 * the feed cache, calls clearInsId, reports its elapsed time and passes the bundle on.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.FeedCommonService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService;

public final class SwitchAccountCleanHook implements AfterLoginHook {
    public final Bundle extras;

    public SwitchAccountCleanHook(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final void execute(Bundle bundle) {
        Bundle extras = this.extras;
        long currentTimeMillis = System.currentTimeMillis();
        // A non-null argument overrides the construction-time bundle.
        if (bundle != null) {
            extras = bundle;
        }
        ServiceManager.get().getService(IRecommendUsersService.class).setSourceTag("switch");
        ServiceManager.get().getService(FeedCommonService.class).clearCache();
        ExperimentManager.INSTANCE.getAccountService().clearInsId();
        AccountAuthReporter.reportAuthAction(Long.valueOf(currentTimeMillis), "NewUserDialogCleanHook", "switch_account");
        // Proceeds last, so the next hook receives the chosen bundle only after the cleanup has
        // run.
        AfterLoginHookDispatcher.proceed(extras);
    }
}
