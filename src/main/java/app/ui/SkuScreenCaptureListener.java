/*
 * Listens for screen captures on the SKU panel without ever intercepting them; on each capture it
 * merges the view model's tracking params with fixed page fields and reports one event through
 * EventTracker.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SkuScreenCaptureListener implements ScreenCaptureListener2 {
    public final SeaSkuPanelViewModel viewModel;

    @Override
    public boolean shouldIntercept(String str) {
        return false;
    }

    public SkuScreenCaptureListener(SeaSkuPanelViewModel seaSkuPanelViewModel) {
        this.viewModel = seaSkuPanelViewModel;
    }

    @Override
    public void onScreenCaptured() {
        // LinkedHashMap keeps insertion order: the enter-param tracking values go in first, so the
        // fixed keys written after them override any entries with the same names.
        HashMap linkedHashMap = new LinkedHashMap();
        Map<String, Object> trackParams;
        SkuPanelStarter.SkuEnterParams enterParams = this.viewModel.enterParams;
        if (!(enterParams == null || (trackParams = enterParams.getTrackParams()) == null)) {
            linkedHashMap.putAll(trackParams);
        }
        String str = "page_name";
        linkedHashMap.put(str, "picture_detail");
        String str2 = "previous_page";
        linkedHashMap.put(str2, "sku");
        SkuPanelStarter.SkuEnterParams enterParams2 = this.viewModel.enterParams;
        if (enterParams2 == null) {
            str = null;
        } else {
            str = enterParams2.getEnterFrom();
        }
        // A missing enterParams or enter source is sent as an empty string rather than null.
        if (str == null) {
            str = "";
        }
        linkedHashMap.put("enter_from", str);
        EventTracker.track("tiktokec_screenshot_product_detail", linkedHashMap);
    }
}
