/*
 * On bind, takes the shop mix view model from the page's shared objects. It then wires two
 * event-center entries that depend on this module, a cart-card change subscription and the
 * ecMixMallSetBcmParams method.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel;

public final class ShopMixMallModule extends MixMallBaseModule {
    public ShopMallMixViewModel mixMallViewModel;

    @Override
    public final void onBind() {
        ShopMallMixViewModel shopMallMixViewModel;
        // A missing or differently typed shared object leaves mixMallViewModel null, and
        // MallCartCardListener then ignores its events.
        Object viewModelObject = getHost().getPageData().sharedObjects.get("shop_mix_mall_vm");
        if (viewModelObject instanceof ShopMallMixViewModel) {
            shopMallMixViewModel = (ShopMallMixViewModel) viewModelObject;
        } else {
            shopMallMixViewModel = null;
        }
        this.mixMallViewModel = shopMallMixViewModel;
        getHost().getEventCenter().subscribe("ec_mix_mall_cart_card_change", new MallCartCardListener(this));
        getHost().getEventCenter().registerMethod("ecMixMallSetBcmParams", new MixMallSetBcmParamsHandler(this));
    }
}
