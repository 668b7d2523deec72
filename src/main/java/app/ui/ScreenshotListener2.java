/*
 * On a screen capture, sends an event with page_name "picture_detail" and previous_page
 * "product_detail" through the host view model's tracker. It does nothing when the view model or
 * tracker is null, and it never intercepts activity changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ScreenshotListener2 implements ScreenCaptureListener2 {
    
    public final HeaderPagerAdapter2 host;

    public ScreenshotListener2(HeaderPagerAdapter2 host) {
        this.host = host;
    }

    @Override
    public final boolean shouldIntercept(String newActivityClassName) {
        return false;
    }

    @Override
    public final void onScreenCaptured() {
        HashMap map = new LinkedHashMap<String, String>();
        map.put("page_name", "picture_detail");
        map.put("previous_page", "product_detail");
        
        PdpTracker3 pdpTracker;
        SeaPdpViewModel viewModel = host.viewModel;
        if (viewModel != null && (pdpTracker = viewModel.pdpTracker) != null) {
            // The event is sent with an empty string as its name.
            pdpTracker.sendMapEvent("", map);
        }
    }
}
