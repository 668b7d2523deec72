/*
 * A click action bound to one feed item. Only onClick does anything: it requests the shopping
 * coupon for the stored item, with a null second argument, when ConfigFlagR is enabled. The hover,
 * release and exposure callbacks are empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdShoppingService;
import com.ss.android.ugc.aweme.commercialize.routeradapter.invoke.CRouterComponentClick;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ShoppingCouponClickAction implements CRouterClickAction {

    public final Aweme aweme;

    public ShoppingCouponClickAction(CRouterComponentClick component, Aweme aweme) {
        this.aweme = aweme;
    }

    @Override
    public void onHover(CRouterTarget param, CRouterState clickModel) {
    }

    @Override
    public void onClick(CRouterContext source, CRouterClickPayload payload) {
        // The flag is read on every click, so changing it takes effect without recreating the
        // action.
        if (ConfigFlagR.isEnabled()) {
            Aweme currentAweme = aweme;
            ServiceManager.get().getService(IFeedAdShoppingService.class).getShoppingCoupon(currentAweme, null);
        }
    }

    @Override
    public void onRelease(CRouterTarget param, CRouterState clickModel) {
    }

    @Override
    public void onExposed(CRouterTarget record) {
    }
}
