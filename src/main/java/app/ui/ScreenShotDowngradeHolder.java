/*
 * Caches ScreenShotDowngradeExp's Long, so LongValueGetter and LongLoadingThresholdCheck share one
 * read.
 */
package app.ui;

public final class ScreenShotDowngradeHolder {
    public static final Lazy screenShotDowngradeValue$delegate = LazyKt.lazy(new ScreenShotDowngradeExp());
}
