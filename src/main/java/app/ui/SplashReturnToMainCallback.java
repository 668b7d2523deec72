/*
 * On return to the main screen, records the "realtime_splash_ret_to_main" flag with false, then
 * hands ViewUtils5.runOnMainThread the main handler and a DelegatingRunnable bound to the splash
 * host.
 */
package app.ui;

import lambdas.DelegatingRunnable;

public final class SplashReturnToMainCallback implements ReturnToMainListener {
    public final SplashHost splashHost;

    public SplashReturnToMainCallback(SplashHost splashHost) {
        this.splashHost = splashHost;
    }

    @Override
    public final void onReturnToMain() {
        AbInitMonitor.setFlag("realtime_splash_ret_to_main", false);
        ViewUtils5.runOnMainThread(MainThreadUtils.mainHandler, new DelegatingRunnable(splashHost, 184));
    }
}
