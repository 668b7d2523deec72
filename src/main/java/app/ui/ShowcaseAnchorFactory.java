/*
 * Anchor view factory for the showcase anchor type when double-click-select-to-shop is on.
 * createView wraps the panel in a ShowcaseAnchorBusiness built from the panel's context. It then
 * resolves the common-feed service from the plugin or the registry, depending on the SaaS switch,
 * and sets the panel's click status to POSITIVE through that service.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.jetbrains.annotations.NotNull;

public final class ShowcaseAnchorFactory implements AnchorViewFactory {
    public ShowcaseAnchorFactory() {
    }

    @NotNull
    @Override
    public final AnchorView createView(@NotNull BasePopCardAnchorView panel) {
        ShowcaseAnchorBusiness business =
                new ShowcaseAnchorBusiness(panel.getContext(), panel);
        IECommerceHostService gate;

        // On the plugin path, the elapsed time from t0, the loaded class name or null, and a
        // success flag are reported.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.INSTANCE.ensureInitialized();
            long t0 = SystemClock.elapsedRealtime();
            gate = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false);
            boolean ok = gate != null;
            String degType = gate != null ? gate.getClass().getName() : null;
            EcomSaasReporter.reportLoad(
                    t0, 1, ICommonFeedDependService.class.getName(), degType, ok);
        } else {
            // On the registry path the locator is initialized and the service looked up, and
            // nothing is reported.
            ServiceLocator.INSTANCE.ensureInitialized();
            gate = ServiceLocator.registry
                    .getService(ICommonFeedDependService.class);
        }

        ((ICommonFeedDependService) gate).setComponentClickStatusExperimental(panel, ClickStatus.POSITIVE);
        return business;
    }

    @Override
    public final boolean accepts(@NotNull Aweme aweme,
                                 @NotNull AnchorCommonStruct struct,
                                 boolean sDoubleClickSelectToShop) {
        // Both conditions must hold; for example, a showcase-type anchor with the flag false is
        // rejected here.
        return struct.getType() == AnchorType.ANCHOR_SHOWCASE.getTYPE()
                && sDoubleClickSelectToShop;
    }
}
