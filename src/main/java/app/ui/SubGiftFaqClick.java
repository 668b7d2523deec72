/*
 * Debounced click that opens the gift-sub FAQ through IActionHandlerService and then logs a click
 * event. The event name depends on whether the tracker's state has isAnchor true. Both events
 * carry only the tracker's base parameters.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SubGiftSendTitleAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.bytedance.android.livesdk.livesetting.subscription.LiveAnchorSubGiftSchemaSetting;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class SubGiftFaqClick extends DebouncedClickListener9 { public final SubGiftSendTitleAssem titleAssem;
    @Override
    public final void onDebouncedClick(View v) {
        if (v == null) {
            return;
        }
        // Mask parameters are added with '&', so they join onto any query the configured schema
        // already has.
        String url = StringBuilderPool.release(StringBuilderPool.obtain().append(LiveAnchorSubGiftSchemaSetting.INSTANCE.getGiftSubFaqSchema()).append("&show_mask=1&mask_bg_color=00000099"));
        // The FAQ is handled before logging, so the event fires after the open request.
        ServiceLocator26.getService(IActionHandlerService.class).handle(this.titleAssem.getContext_2(), url);
        AssemVMLazy lazy = this.titleAssem.vmLazy;
        SubGiftTracker tracker = ((SubGiftSendVM) lazy.getValue()).getTracker();
        GiftSendState state = tracker.state;
        if (!LiveUtilsKt.isTrue(state != null ? Boolean.valueOf(state.isAnchor) : null)) {
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscripiton_audience_gift_sub_faq_click");
            tracker.appendBaseParams(event);
            event.send();
            // This return stops the anchor event from firing as well.
            return;
        }
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscripiton_anchor_gift_sub_faq_click");
        tracker.appendBaseParams(event);
        event.send();
    }

    public SubGiftFaqClick(SubGiftSendTitleAssem subGiftSendTitleAssem) {
        super(300L);
        this.titleAssem = subGiftSendTitleAssem;
    }
}
