/*
 * Debounced click handler on the gift-sub title that opens the change-plan sheet. It acts only
 * when the view is non-null, the title assem's source state has more than one package, and the
 * view model's gift send state is not marked as limit reached. It then logs the package-button
 * click with the tracker's position, base, limit and extra parameters. Finally it shows
 * SubGiftChangePlanSheet through the parent fragment's child manager and passes the room id in the
 * bundle.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SubGiftSendTitleAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftChangePlanSheet;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;

public final class SubGiftChangePlanClick extends DebouncedClickListener9 { public final SubGiftSendTitleAssem titleAssem;
    @Override
    public final void onDebouncedClick(View v) {
        if (v == null) {
            return;
        }
        GiftSendState state = this.titleAssem.getSource();
        if (state != null) {
            ArrayList<SubGiftPackage> packages = state.packages;
            // With a null list, or zero or one package, the click does nothing.
            if (packages != null && packages.size() > 1) {
                AssemVMLazy lazy = this.titleAssem.vmLazy;
                SubGiftSendVM vm = (SubGiftSendVM) lazy.getValue();
                Fragment parentFragment = FragmentUtils2.getFragment(this.titleAssem);
                // This is null when the assem has no parent fragment.
                FragmentManager childFragmentManager = parentFragment != null ? parentFragment.getChildFragmentManager() : null;
                // The limit check reads the view model's state, not the source state checked
                // above.
                GiftSendState state2 = vm.getGiftSendState();
                if (!LiveUtilsKt.isTrue(state2 != null ? Boolean.valueOf(state2.isLimitReached) : null)) {
                    SubGiftTracker tracker = vm.getTracker();
                    EventLogBuilder event = LiveEventFactory.createEvent("livesdk_subscription_gift_sub_package_button_click");
                    event.appendParam(tracker.getClickPosition(), "click_position");
                    tracker.appendBaseParams(event);
                    event.appendParam(tracker.getMaxLimitedQuantity(), "max_limited_quantity");
                    tracker.appendExtraParams(event);
                    event.send();
                    Bundle bundle = new Bundle();
                    GiftSendState state3 = vm.getGiftSendState();
                    // The room id is stored under the enter_from key, and a null state stores
                    // null.
                    ViewUtils5.putStringExtra("enter_from", state3 != null ? state3.roomId : null, bundle);
                    FragmentNavigator3.showFragment(childFragmentManager, SubGiftChangePlanSheet.class, "sub_gift_change_plan", null, bundle);
                }
            }
        }
    }

    public SubGiftChangePlanClick(SubGiftSendTitleAssem subGiftSendTitleAssem) {
        // Debounce interval of 300 passed to the base listener.
        super(300L);
        this.titleAssem = subGiftSendTitleAssem;
    }
}
