/*
 * Starts the splash ad activity for a given view and ad. A null view returns false. Otherwise the
 * app state is told a splash launch happened, and an Intent for NormalSplashAdActivity is built,
 * reported to the router monitor, prepared, and started through TextUtils6; the call then returns
 * true.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bytedance.ies.ugc.aweme.commercialize.splash.show.NormalSplashAdActivity;
import com.bytedance.router.monitor.RouterPageMonitor;

/**
 * 启动开屏广告的启动器
 */
public final class SplashAdLauncher {
    public SplashAdInfo splashAd;

    public View view;

    public final boolean launchSplashAd(final Context context, final AdViewController view, final SplashAdInfo splashAd) {
        this.view = view;
        this.splashAd = splashAd;
        // Both fields are assigned first and then cleared on a null view, so a failed call leaves
        // no stale view or ad behind.
        if (view == null) {
            this.view = null;
            this.splashAd = null;
            return false;
        } else {
            // 更新状态
            AppStateMonitor.getInstance().onSplashLaunch();

            // 显示开屏广告
            Intent intent = new Intent(context, NormalSplashAdActivity.class);
            // An Activity caller is recorded by class name under from. Any other context needs the
            // new-task flag, because Android requires it when an activity is started from outside
            // an activity.
            if (context instanceof Activity) {
                intent.putExtra("from", context.getClass().getName());
            } else {
                intent.addFlags(268435456); //Intent.FLAG_ACTIVITY_NEW_TASK
            }
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            IntentLauncher.prepareIntent(intent, context);
            String token = "dzBzEgAjS8/YVFkiQFyNY/5YsGxLrjrnefn6WusZG+tByEQn5Gk7b5KDEqEOHEj7wSUuEuxE6XgLFpoPxnyIAkp+7iOvRsE9YPHU3Q==";
            TextUtils6.startActivity(context, intent, new EncodedString(token, null));
            return true;
        }
    }
}
