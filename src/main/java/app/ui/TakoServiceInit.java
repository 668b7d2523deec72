/*
 * Task that looks up ITakoService through ServiceManager and clears its cache; ScheduledInit runs
 * it on the main thread.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tako.ITakoService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TakoServiceInit extends Lambda implements Function0 {

    public TakoServiceInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceManager.get().getService(ITakoService.class).clearCache();
        return Unit.INSTANCE;
    }
}
