/*
 * Two-argument callback that receives the tab layout's scroll X and Y as boxed numbers. It
 * re-evaluates the back-to-first icon unless the strip's relayout animator set is running. It then
 * passes both offsets to the shop icon service whenever the mall service manager provides one.
 */
package app.ui;

import android.animation.AnimatorSet;

import com.ss.android.ugc.aweme.ecommerce.mall.MallServiceManager;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IMallServiceManager;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IShopIconService;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabScrollListener extends LambdaBase implements Function2 {

    public final MainTabStrip strip;

    public TabScrollListener(MainTabStrip strip) {
        super(2);
        this.strip = strip;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int scrollX = ((Number) p1).intValue();
        int scrollY = ((Number) p2).intValue();

        RelayoutHelper relayout = strip.relayoutHelper;
        AnimatorSet animatorSet;
        // While the relayout animation runs, visibility is not re-evaluated, so the icon keeps its
        // state until a later scroll event.
        boolean skip =
            relayout != null && (animatorSet = relayout.animatorSet) != null && animatorSet.isRunning();

        if (!skip && strip.backToFirstIconController != null) {
            strip.backToFirstIconController.updateVisibility(scrollX, false);
        }

        IMallServiceManager manager = MallServiceManager.get();
        if (manager != null) {
            IShopIconService shopService = manager.getShopIconService();
            if (shopService != null) {
                shopService.setShopIconOffset(scrollX, scrollY);
            }
        }

        return Unit.INSTANCE;
    }
}
