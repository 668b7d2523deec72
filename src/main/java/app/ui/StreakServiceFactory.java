/*
 * Zero-argument function that looks up the streak service from the service manager each time it is
 * invoked; StreakServiceHolder wraps it.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.streak.api.IStreakService;

import kotlin.jvm.functions.Function0;

public final class StreakServiceFactory extends Lambda implements Function0 {
    public StreakServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IStreakService.class);
    }
}
