/*
 * Zero-argument function that shows the shake egg panel through the commercialize feed service,
 * the same way as the commercial invoker but with the shared NoOpKeyHandler in place of an egg
 * callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEgg;
import com.ss.android.ugc.aweme.commercialize.service.ICommercializeFeedService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class ShakeEggFallbackInvoker extends LambdaBase implements Function0 {
    public final ShakeEgg egg;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ICommercializeFeedService iCommercializeFeedService = ServiceManager.get().getService(ICommercializeFeedService.class);
        // Returns null when the service lookup gives null, so callers must handle a missing
        // result.
        if (iCommercializeFeedService != null) {
            ShakeEgg egg = this.egg;
            return iCommercializeFeedService.showShakeEggPanel(egg.context, egg.eggData, NoOpKeyHandler.INSTANCE);
        }
        return null;
    }

    public ShakeEggFallbackInvoker(ShakeEgg egg) {
        super(0);
        this.egg = egg;
    }
}
