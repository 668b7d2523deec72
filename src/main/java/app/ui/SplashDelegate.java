/*
 * Implements SplashDepend by forwarding splash queries and events to services held by an
 * AdFeedPresenter. Progress, position, duration, ad events, ad logs and reports go to the commerce
 * glue service. User status and splash-depend setup use the main service. The current fragment
 * comes from the tab change manager of the presenter's view. Each service is null-checked on every
 * call, so a missing service turns queries into 0, false or null and events into no-ops.
 */
package app.ui;

import lambdas.DelegatingRunnable;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdService;
import com.ss.android.ugc.aweme.commercialize.service.ICommerceGlueOutService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IMainService;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class SplashDelegate implements SplashDepend {
    public final ActivityHost2 adModel;
    public final AdFeedPresenter presenter;

    public SplashDelegate(AdFeedPresenter presenter, ActivityHost2 adModel) {
        this.presenter = presenter;
        this.adModel = adModel;
    }

    @Override
    public final int getSplashProgress() {
        ICommerceGlueOutService service = presenter.commerceGlueOutService;
        return service != null ? service.getSplashProgress() : 0;
    }

    @Override
    public final Fragment getCurFragment() {
        AdFeedPresenter feedPresenter = presenter;
        // The manager is looked up twice; a null from the first lookup returns null before
        // getCurrentFragment could be called on it.
        if (TabChangeManagerProvider.getTabChangeManager(feedPresenter.view) == null) {
            return null;
        }
        return TabChangeManagerProvider.getTabChangeManager(feedPresenter.view).getCurrentFragment();
    }

    @Override
    public final void setSplashFlag(String key, boolean flag) {
        // Both branches record the key with false; flag only chooses between setFlag and
        // setFlagNow.
        if (flag) {
            AbInitMonitor.setFlag(key, false);
        } else {
            AbInitMonitor.setFlagNow(key, false);
        }
    }

    @Override
    public final long getCurrentPosition() {
        ICommerceGlueOutService service = presenter.commerceGlueOutService;
        if (service != null) {
            return service.getCurrentPosition();
        }
        return 0L;
    }

    @Override
    public final long getDuration() {
        ICommerceGlueOutService service = presenter.commerceGlueOutService;
        return service != null ? service.getDuration() : 0L;
    }

    @Override
    public final void sendAdEvent(String event, String label, JSONObject extra) {
        ICommerceGlueOutService service = presenter.commerceGlueOutService;
        if (service != null) {
            service.sendAdEvent(event, label, extra);
        }
    }

    @Override
    public final boolean isNewUser() {
        IMainService service = presenter.mainService;
        return (service != null ? service.isNewUser(adModel) : false);
    }

    @Override
    public final void sendAdLog(ActivityHost2 activityHost, String event, String label) {
        // Ad logs are skipped only when the setting named "enable_send_staging_adlog" reads "v1";
        // any other value lets them through.
        if (!TextUtils.equals(SettingsManager2.getPrimaryProvider().getString(31744, "enable_send_staging_adlog", "v3", true), "v1")) {
            ICommerceGlueOutService service = presenter.commerceGlueOutService;
            if (service != null) {
                service.sendAdLog(activityHost, event, label);
            }
        }
    }

    @Override
    public final void onSplashFinished() {
        presenter.notifyFinished();
    }

    @Override
    public final void reportEvent(String s, String s1, String s2) {
        // The first argument is dropped; only s1 and s2 reach the service.
        ICommerceGlueOutService service = presenter.commerceGlueOutService;
        if (service != null) {
            service.reportEvent(s1, s2);
        }
    }

    @Override
    public final void onSplashShow(boolean show) {
        // When the splash shows, feedType becomes 1, and awemeType becomes 201 only if it still
        // holds -1, so an earlier value is kept: for example, 5 stays 5.
        if (show) {
            AppStartInfo.getInstance().feedType = 1;
            ColdBootFeedTracker tracker = AppStartInfo.getInstance();
            if (tracker.awemeType == -1) {
                tracker.awemeType = 201;
            }
            // The first feed type 201 is reported only while AbSwitches is enabled.
            if (AbSwitches.isEnabled()) {
                HashMap map = new HashMap<>();
                map.put("first_feed_type", 201);
                MonitorReporter.report(map);
            }
            OptimizerHelper.subpageJitResetDone = true;
            NetworkInitGate.getInstance().release();
            // The main-thread poster is started before the runnable is posted to it, and only when
            // SplashConfig is enabled.
            if ((Boolean) SplashConfig.enabled.getValue()) {
                MainThreadPoster2.INSTANCE.start();
                MainThreadPoster2.post(new DelegatingRunnable(this, 82));
            }
        }
        // Runs for both outcomes: show true stores 1 and false stores 0 under "is_show_splash".
        TraceSession.getInstance().putLong(show ? 1L : 0L, "is_show_splash");
    }

    @Override
    public final void releaseSplash() {
        GaidProvider2.refresh();
    }

    @Override
    public final void initSplashDepend() {
        // Setup succeeds only when both the splash ad service and the main service exist. Then the
        // depend object from the main service is installed and the method returns; otherwise
        // "splash_depend_init_question" is reported with 3.
        ISplashAdService service = ServiceManager.get().getService(ISplashAdService.class);
        if (service != null) {
            IMainService service2 = presenter.mainService;
            if (service2 != null) {
                service.setSplashAdDepend(service2.generateSplashAdDependImpl());
                return;
            }
        }
        CopyOnWriteArrayList<Runnable> list = EventLogger24.pendingTasks;
        EventReporter36.report("splash_depend_init_question", 3, null);
    }
}
