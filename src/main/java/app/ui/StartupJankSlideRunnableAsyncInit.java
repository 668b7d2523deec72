/*
 * Keeps the raw int for 4250_startup_jank_slide_runnable_async_init, requested with 0, fixed once
 * at class load.
 */
package app.ui;

public final class StartupJankSlideRunnableAsyncInit {
    public static final int startupJankSlideRunnableAsyncInit;

    static {
        startupJankSlideRunnableAsyncInit =
                ExperimentManager.getInstance().getIntValue(31744, 0, "4250_startup_jank_slide_runnable_async_init", true);
    }
}
