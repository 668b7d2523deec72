/*
 * Tracks views and clicks of banners on the SkuWidget and opens a banner's jump link when it is
 * clicked. Both events carry a subpage_name read from the widget's view model at the moment of the
 * event.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget;

import kotlin.Pair;

public final class SkuWidgetBannerHandler implements PdpBannerListener {
    public final SkuWidget widget;

    public SkuWidgetBannerHandler(SkuWidget skuWidget) {
        this.widget = skuWidget;
    }

    @Override
    public final void onBannerShow(View view, SeaPdpBannerContentConfig seaPdpBannerContentConfig) {
        // The view key is SkuInsert_tiktokec_banner_show_ plus the banner uuid. subpage_name is
        // "skc" while isSkuPanelVisible is true and "sku" otherwise.
        PageTrackUtil.trackView(view, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SkuInsert_tiktokec_banner_show_").append(seaPdpBannerContentConfig.uuid)), seaPdpBannerContentConfig, "c6993.d39520", MapUtilsKt.mapOfPairs(new Pair[]{new Pair("page_name", "sku"), new Pair("subpage_name", this.widget.getViewModel().isSkuPanelVisible() ? "skc" : "sku")}));
    }

    @Override
    public final void onBannerClick(PdpBannerLayout pdpBannerLayout, SeaPdpBannerContentConfig seaPdpBannerContentConfig) {
        // A banner with no jump schema does nothing on click, not even tracking. Otherwise,
        // navigation starts before the click is tracked.
        if (seaPdpBannerContentConfig.jumpSchema != null) {
            SmartRouter.buildRoute(pdpBannerLayout.getContext(), seaPdpBannerContentConfig.jumpSchema).open();
            PageTrackUtil.trackEvent(pdpBannerLayout, seaPdpBannerContentConfig, "c6993.d39520", MapUtilsKt.mapOfPairs(new Pair[]{new Pair("page_name", "sku"), new Pair("subpage_name", this.widget.getViewModel().isSkuPanelVisible() ? "skc" : "sku")}));
        }
    }
}
