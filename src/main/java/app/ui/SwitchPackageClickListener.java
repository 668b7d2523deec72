/*
 * Handles a click on the package switch button. When termsHidden is false, it only shows a toast,
 * adding a shake animation and vibration when the checkbox setting selects that mode. Otherwise,
 * when the view model holds a product detail, it marks payment in progress, puts the pay button
 * into loading, logs a select-click event and starts the order flow with a pay callback bound to
 * the view model. With no product detail, the click does nothing past the terms check.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import webcast.api.sub.TemplateInfo;

public final class SwitchPackageClickListener implements View.OnClickListener {

    public final SubUpdowngradePackageFragment fragment;
    public final TuxButton button;

    public SwitchPackageClickListener(SubUpdowngradePackageFragment fragment, TuxButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!this.fragment.termsHidden) {
            ToastUtils.show(R.string.woc);
            // The shake and vibration happen only when the setting's value equals its SHAKE value.
            // In either case the method returns here without starting payment.
            if (LiveGiftSubTermsCheckboxSetting.INSTANCE.getValue() == LiveGiftSubTermsCheckboxSetting.INSTANCE.getSHAKE()) {
                // Shake the terms layout sideways to draw attention to it
                SubUpdowngradePackageFragment shakeFragment = this.fragment;
                // The pixel size is truncated to a whole number before use as a float, so for
                // example 31.5 becomes 31.0.
                float shakeOffset = (int) DisplayUtils3.dip2Px(12.0F);
                ViewGroup termsLayout = shakeFragment.termsLayout;
                // translationX goes 0, -o, +o, -o, +o, 0 for offset o over 200 ms, ending back at
                // rest. The animator is stored in the fragment's shakeAnimator field before being
                // started.
                shakeFragment.shakeAnimator = ObjectAnimator.ofFloat(termsLayout, "translationX",
                        0.0F, -shakeOffset, shakeOffset, -shakeOffset, shakeOffset, 0.0F).setDuration(200L);
                ObjectAnimator animator = shakeFragment.shakeAnimator;
                if (animator != null) {
                    ViewUtils5.startAnimator(animator);
                }
                VibrationHelper.vibrate(shakeFragment.getContext());
                return;
            }
            return;
        }
        UpDowngradePackageViewModel upDowngradePackageViewModel = this.fragment.viewModel;
        LiveData<SubscriptionProductDetailWithTemplateInfo> productDetail = upDowngradePackageViewModel != null ? upDowngradePackageViewModel.productDetail : null;
        SubscriptionProductDetailWithTemplateInfo value = productDetail != null ? productDetail.getValue() : null;
        if (value != null) {
            SubUpdowngradePackageFragment subUpdowngradePackageFragment = this.fragment;
            UpDowngradePackageViewModel upDowngradePackageViewModel2 = subUpdowngradePackageFragment.viewModel;
            if (upDowngradePackageViewModel2 != null) {
                // setValue notifies active observers at once with the in-progress state, before
                // the order is launched.
                upDowngradePackageViewModel2.payState.setValue(PayState.PAY_INPROGRESS);
            }
            TuxButton tuxButton = subUpdowngradePackageFragment.payButton;
            if (tuxButton != null) {
                tuxButton.setLoading(true);
            }
            Map<String, String> map = this.fragment.eventParams;
            TemplateInfo templateInfo = value.getTemplateInfo();
            SubUpdowngradePackageFragment subUpdowngradePackageFragment2 = this.fragment;
            TemplateInfo templateInfo2 = value.getTemplateInfo();
            // The package id is null when the detail has no template; the lookup still runs and
            // its result is logged.
            PackagePrivilegeModel findPackageInfo = subUpdowngradePackageFragment2.findPackageInfo(templateInfo2 != null ? templateInfo2.packageId : null);
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_sub_package_switch_select_click");
            createEvent.setChannelGlobals();
            createEvent.putAllParams(map);
            PriceTierHelper.reportTemplatePriceChecked(createEvent, templateInfo);
            PriceTierHelper.reportPackageInfo(createEvent, findPackageInfo);
            createEvent.send();
            UpDowngradePackageViewModel upDowngradePackageViewModel3 = this.fragment.viewModel;
            if (upDowngradePackageViewModel3 != null) {
                Context context = this.button.getContext();
                SubUpdowngradePackageFragment subUpdowngradePackageFragment3 = this.fragment;
                // secUid, roomId and extra come from the fragment's page state, and the button's
                // context is passed for launching.
                SubscribePackagePageData pageState = subUpdowngradePackageFragment3.pageState;
                String secUid = pageState.secUid;
                String roomId = pageState.roomId;
                Map<String, String> map2 = subUpdowngradePackageFragment3.eventParams;
                String extra = pageState.extra;
                PageType18 pageType18 = PageType18.PLAN_CHANGE_PAGE;
                // 1024 is the default-argument mask
                OrderLauncher.launch(upDowngradePackageViewModel3.subscriptionRepository, context, value, secUid, roomId, new UpDowngradePayCallback(upDowngradePackageViewModel3), map2, extra, true, pageType18, false, 1024);
            }
        }
    }
}
