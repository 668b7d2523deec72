/*
 * Tab factory for the MALL tab type that supplies both bottom-tab and top-tab protocols, returning
 * new ShopBottomTabProtocol and ShopTopTabProtocol instances on each call. Construction also reads
 * a mall flag and may run a shop check before any protocol is requested.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.ecommerce.mall.ShopBottomTabProtocol;
import com.ss.android.ugc.aweme.ecommerce.mall.ShopTopTabProtocol;

public final class ShopTabProtocolHolder extends BaseTabFactory {
    @Override
    public final BottomTabProtocol createBottomTabProtocol() {
        return new ShopBottomTabProtocol();
    }

    @Override
    public final TabType15 getTabType() {
        return TabType15.MALL;
    }

    public ShopTabProtocolHolder() {
        // Reading ENABLED forces its deferred value; only when it is true is the custom-dot check
        // called, and its result is discarded, so the call is made for its effect alone.
        if ((Boolean) MallArchFlagHolder.ENABLED.getValue()) {
            EcShopCustomDotAbilityHolder.isEcShopCustomDotAbility();
        }
    }

    @Override
    public final TopTabProtocol createTopTabProtocol() {
        return new ShopTopTabProtocol();
    }
}
