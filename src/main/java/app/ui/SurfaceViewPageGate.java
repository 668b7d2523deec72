/*
 * Answers whether a page name is listed for SurfaceView playback. It is backed by a settings value
 * loaded once, under a lock, on first use. Any failure answers false.
 */
package app.ui;

public final class SurfaceViewPageGate {
    public static final LazyValue pageEnabledLazy = LazyFactory.create(LazyMode.SYNCHRONIZED, new SafeInvoker(new SurfaceViewEnabledProvider()));

    public static final boolean isSurfaceViewPage(String page) {
        Object result = Boolean.FALSE;
        SurfaceViewPageMatcher matcher = new SurfaceViewPageMatcher(page);
        try {
            result = matcher.invoke();
        } catch (Throwable ignored) {
            // Any failure keeps the default of false.
        }
        return (Boolean) result;
    }
}
