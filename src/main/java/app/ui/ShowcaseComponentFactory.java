/*
 * Anchor view factory for type-35 anchors when double-click-select-to-shop is on. It resolves the
 * service as AnchorBizComponentFactory does, but builds an AnchorPanelPresenter and accepts on the
 * type and flag alone.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.jetbrains.annotations.NotNull;

public final class ShowcaseComponentFactory implements AnchorViewFactory {
    public ShowcaseComponentFactory() {}

    @NotNull
    @Override
    public final AnchorView createView(@NotNull BasePopCardAnchorView panel) {
        AnchorPanelPresenter presenter =
                new AnchorPanelPresenter(panel);
        IECommerceHostService gate;

        // The SaaS switch decides the lookup. When on, the service is loaded from the plugin and
        // the elapsed time, class name and success are reported; when off, it is taken from the
        // registry after the locator is initialized.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.INSTANCE.ensureInitialized();
            long t0 = SystemClock.elapsedRealtime();
            gate = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false);
            boolean ok = gate != null;
            String degType = gate != null ? gate.getClass().getName() : null;
            EcomSaasReporter.reportLoad(
                    t0, 1, ICommonFeedDependService.class.getName(), degType, ok);
        } else {
            ServiceLocator.INSTANCE.ensureInitialized();
            gate = ServiceLocator.registry
                    .getService(ICommonFeedDependService.class);
        }

        // Without a service, the presenter is returned with its click status untouched.
        if (gate != null) {
            ((ICommonFeedDependService) gate).setComponentClickStatusExperimental(panel, ClickStatus.POSITIVE);
        }
        return presenter;
    }

    @Override
    public final boolean accepts(@NotNull Aweme aweme,
                                 @NotNull AnchorCommonStruct struct,
                                 boolean sDoubleClickSelectToShop) {
        // There is no eligibility or config check here, so any type-35 anchor with the flag true
        // is accepted.
        return struct.getType() == 35 && sDoubleClickSelectToShop;
    }
}
