/*
 * Click handler for the FAQ entry on the subscription-package fragment. It opens the FAQ web page
 * at the address from the LiveSubscribeUserFaqNative setting, then logs a faq_entrance_click event
 * with the entrance read from the fragment's subConfig.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeUserFaqNative;

public final class SecondFaqEntryClickListener implements View.OnClickListener {
    public final SubPackageMultiMonthFragment fragment;
    public final View view;

    public SecondFaqEntryClickListener(SubPackageMultiMonthFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        // The captured view's height is read at click time and passed along with the FAQ address.
        SubscribeTextHelper.openBottomWebPage(context,
                LiveSubscribeUserFaqNative.INSTANCE.getValue(), true, view.getHeight());
        String entrance = fragment.subConfig.showEntrance;
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscribe_faq_entrance_click");
        builder.setChannelGlobals();
        // The value comes first and the key name second, the same order used in the other putValue
        // calls.
        builder.putValue(entrance, "show_entrance");
        builder.send();
    }
}
