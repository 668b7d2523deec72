/*
 * Debounced click on a category item. It tells the send view model that the quantity limit changed
 * to this handler's mode, then logs the detail-page object click with the tracker's base and extra
 * parameters.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.CategoryAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class SubGiftDetailClick extends DebouncedClickListener9 { public final CategoryAssem assem;
    public final SubGiftMode mode;
    @Override
    public final void onDebouncedClick(View v) {
        // A null view is ignored, so nothing changes and nothing is logged.
        if (v == null) {
            return;
        } else {
            AssemVMLazy lazy = this.assem.vmLazy;
            ((SubGiftSendVM) lazy.getValue()).onQuantityLimitChanged(this.mode);
            // The view model is fetched again through the lazy holder, and the tracker is read
            // after the limit update.
            SubGiftTracker tracker = ((SubGiftSendVM) this.assem.vmLazy.getValue()).getTracker();
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscription_gift_sub_detail_page_object_click");
            tracker.appendBaseParams(event);
            tracker.appendExtraParams(event);
            event.send();
        }
    }

    public SubGiftDetailClick(CategoryAssem categoryAssem, SubGiftMode subGiftMode) {
        super(300L);
        this.assem = categoryAssem;
        this.mode = subGiftMode;
    }
}
