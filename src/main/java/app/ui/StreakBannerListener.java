/*
 * Reacts to streak banner callbacks. When the banner shows, it warms up share data by starting at
 * most one preheat coroutine at a time with the configured retry count and timeout, then preloads
 * share panel resources. A click opens the banner route with a click timestamp appended, and a
 * close only logs.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;

import kotlinx.coroutines.JobSupport;

public final class StreakBannerListener implements ChatMessageCallback2 {
    @Override // app.ui.ChatMessageCallback2
    public final void onBannerShow(CommonBannerData commonBannerData) {
        StreakLogger.logDebugError("StreakBannerManager onBannerShow");
        ShareInfoRepository shareInfoRepository = ShareInfoRepository.INSTANCE;
        long timeOut = StreakShareConfigHolder.getConfig().shareInfoRequestTimeOut;
        int retryCount = StreakShareConfigHolder.getConfig().shareInfoRequestRetryCount;
        // Locking the repository makes the check and the launch one step, so two quick shows
        // cannot both find no running job and start two preheats.
        synchronized (shareInfoRepository) {
            JobSupport jobSupport = ShareInfoRepository.preheatJob;
            if (jobSupport == null || jobSupport.isCompleted()) {
                ShareInfoRepository.preheatJob = app.ui.CoroutineLauncher6.launch(ShareInfoRepository.scope, null, null, new StreakPreHeatTask(retryCount, timeOut, null), 3);
            }
        }
        RetryDelayer retryDelayer = RetryDelayer.INSTANCE;
        StreakLogger.logDebugError("StreakSharePanelResProvider, onStreakBannerShow");
        retryDelayer.preloadResources();
    }

    @Override // app.ui.ChatMessageCallback2
    public final void onBannerClick(Context context, CommonBannerData commonBannerData, String str) {
        StreakLogger.logDebugError("StreakBannerManager onBannerClick");
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(str);
        // The suffix begins with &, so it extends an existing query: "...?from=banner" becomes
        // "...?from=banner&click_time=<millis>".
        newBuilder.append("&click_time=");
        newBuilder.append(System.currentTimeMillis());
        String url = StringBuilderUtils.build(newBuilder);
        // A null context, or one that doesn't resolve to an activity, skips navigation.
        if (context == null || app.ui.ActivityResolver2.findActivity(context) == null) {
            return;
        }
        SmartRouter.buildRoute(context, url).open();
    }

    @Override // app.ui.ChatMessageCallback2
    public final void onBannerClose(CommonBannerData commonBannerData) {
        StreakLogger.logDebugError("StreakBannerManager onBannerClose");
    }
}
