/*
 * Exposes the streak service through a shared deferred value built from StreakServiceFactory, read
 * via getStreakService.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.IStreakService;

public final class StreakServiceHolder {
    public static final StreakServiceHolder INSTANCE = new StreakServiceHolder();
    public static final DeferredValue2<IStreakService> streakService = LazyFactory2.lazy(new StreakServiceFactory());

    public static IStreakService getStreakService() {
        return streakService.getValue();
    }
}
