/*
 * Reports pdp_follow_icon through the nav bar view model's baLabel tracker: an advertise event on
 * show and a brand event on hide. The params map from the constructor is sent each time, and
 * nothing happens when the tracker is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget;

import java.util.HashMap;

public final class SeaPdpFollowIconTracker implements SeaFollowIconListener {
    public final HashMap<String, Object> params;
    public final SeaPdpHeadNavBarWidget widget;

    public SeaPdpFollowIconTracker(SeaPdpHeadNavBarWidget widget, HashMap<String, Object> params) {
        this.widget = widget;
        this.params = params;
    }

    @Override
    public final void onShow() {
        // The tracker is fetched from the widget's view model on each call, so it always reflects
        // the current model.
        SeaPdpHeadNavBarWidgetViewModel viewModel = widget.getViewModel();
        PdpTracker3 tracker = viewModel.baLabel;
        if (tracker != null) {
            PdpTracker3.sendAdvertiseEvent(tracker, "pdp_follow_icon", params, null, 28);
        }
    }

    @Override
    public final void onHide() {
        SeaPdpHeadNavBarWidgetViewModel viewModel = widget.getViewModel();
        PdpTracker3 tracker = viewModel.baLabel;
        if (tracker != null) {
            PdpTracker3.sendBrandEvent(tracker, "pdp_follow_icon", params, null, 12);
        }
    }
}
