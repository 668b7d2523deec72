/*
 * Zero-argument function that asks the commercialize feed service to show the shake egg panel for
 * the held egg, passing a ShakeEggCallback built from that egg.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEgg;
import com.ss.android.ugc.aweme.commercialize.service.ICommercializeFeedService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class ShakeEggCommercialInvoker extends LambdaBase implements Function0 {
    public final ShakeEgg egg;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ICommercializeFeedService iCommercializeFeedService = ServiceManager.get().getService(ICommercializeFeedService.class);
        // When the service lookup gives null, no panel is shown and the function returns null.
        if (iCommercializeFeedService != null) {
            ShakeEgg egg = this.egg;
            // The panel call's result becomes the function's return value.
            return iCommercializeFeedService.showShakeEggPanel(egg.context, egg.eggData, new ShakeEggCallback(egg));
        }
        return null;
    }

    public ShakeEggCommercialInvoker(ShakeEgg egg) {
        super(0);
        this.egg = egg;
    }
}
