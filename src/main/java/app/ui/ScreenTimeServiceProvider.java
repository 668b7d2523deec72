/*
 * Supplies IScreenTimeService by asking ServiceManager each time it is invoked; no result is
 * cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.pns.IScreenTimeService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenTimeServiceProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IScreenTimeService.class);
    }

    public ScreenTimeServiceProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
