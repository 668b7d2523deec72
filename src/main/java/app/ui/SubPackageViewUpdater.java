/*
 * Applies one UI state snapshot to the subscription package fragment's views when run from a
 * handler. The footer link follows inOfferState. The confirm and cancel buttons follow subscribed,
 * together with whether the view model's current product detail is a seven-day free trial. The
 * bottom text follows showBottomText. The product detail is read when the task runs, not when it
 * was posted, and any null view is skipped.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubPackageViewUpdater implements Runnable {

    public final UiDataLite state;
    public final SubUpdowngradePackageFragment fragment;

    public SubPackageViewUpdater(UiDataLite uiDataLite, SubUpdowngradePackageFragment fragment) {
        this.state = uiDataLite;
        this.fragment = fragment;
    }

    public final void refreshViews() {
        ScalableTextView2 textView2;
        // In offer state the footer link is shown with the snapshot's offer text. Otherwise it is
        // hidden and keeps its old text.
        if (this.state.inOfferState) {
            ScalableTextView2 textView3 = this.fragment.footerLinkText;
            if (textView3 != null) {
                LiveUtilsKt.setVisible(textView3);
            }
            TextView textView4 = this.fragment.footerLinkText;
            if (textView4 != null) {
                textView4.setText(this.state.offerText);
            }
        } else {
            ScalableTextView2 textView5 = this.fragment.footerLinkText;
            if (textView5 != null) {
                LiveUtilsKt.setGone(textView5);
            }
        }
        UpDowngradePackageViewModel upDowngradePackageViewModel = this.fragment.viewModel;
        LiveData<SubscriptionProductDetailWithTemplateInfo> productDetail;
        SubscriptionProductDetailWithTemplateInfo value;
        if (upDowngradePackageViewModel != null && (productDetail = upDowngradePackageViewModel.productDetail) != null) {
            value = productDetail.getValue();
        } else {
            value = null;
        }
        // A null detail is treated as no free trial, while the full price is still looked up with
        // the possibly null value.
        boolean z = value != null ? SubscriptionPackageUtils.isFreeTrial7Days(value) : false;

        String fullPrice = SubscriptionPackageUtils.getFullPrice(value);
        boolean z2 = this.state.subscribed;
        // Subscribed with a free trial: confirm gets the full-price string, cancel gets the
        // renewal plural, and both are shown. Subscribed without one: confirm gets the plural, for
        // example quantity 12 with argument 12, and cancel is hidden. Not subscribed: both are
        // hidden, with their text untouched.
        if (z2) {
            if (z) {
                TextView textView6 = this.fragment.confirmButton;
                if (textView6 != null) {
                    textView6.setText(DisplayUtils3.getStringFormatted(R.string.g0p, fullPrice));
                }
                TextView textView7 = this.fragment.cancelButton;
                if (textView7 != null) {
                    textView7.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.m0, this.state.renewalPeriod, Integer.valueOf(this.state.renewalPeriod)));
                }
                ScalableTextView2 textView8 = this.fragment.confirmButton;
                if (textView8 != null) {
                    LiveUtilsKt.setVisible(textView8);
                }
                textView2 = this.fragment.cancelButton;
                if (textView2 != null) {
                    LiveUtilsKt.setVisible(textView2);
                }
            } else {
                TextView textView9 = this.fragment.confirmButton;
                if (textView9 != null) {
                    textView9.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.m0, this.state.renewalPeriod, Integer.valueOf(this.state.renewalPeriod)));
                }
                ScalableTextView2 textView10 = this.fragment.confirmButton;
                if (textView10 != null) {
                    LiveUtilsKt.setVisible(textView10);
                }
                textView2 = this.fragment.cancelButton;
                if (textView2 != null) {
                    LiveUtilsKt.setGone(textView2);
                }
            }
        } else {
            ScalableTextView2 textView11 = this.fragment.confirmButton;
            if (textView11 != null) {
                LiveUtilsKt.setGone(textView11);
            }
            textView2 = this.fragment.cancelButton;
            if (textView2 != null) {
                LiveUtilsKt.setGone(textView2);
            }
        }
        // The bottom text is given text and made visible here, or hidden otherwise. A period of 1
        // uses a fixed string, and any other value uses the plural.
        if (this.state.showBottomText) {
            ScalableTextView2 textView12 = this.fragment.bottomText;
            if (textView12 != null) {
                // Text is set before the view is made visible. Both branches return, so the hide
                // step below runs only when showBottomText is false.
                textView12.setText(this.state.renewalPeriod == 1 ? DisplayUtils3.getStringResource(R.string.pva) : DisplayUtils3.getQuantityStringFormatted(R.plurals.th, this.state.renewalPeriod, Integer.valueOf(this.state.renewalPeriod)));
                LiveUtilsKt.setVisible(textView12);
                return;
            }
            return;
        }
        ScalableTextView2 bottomView = this.fragment.bottomText;
        if (bottomView != null) {
            LiveUtilsKt.setGone(bottomView);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The refresh runs inside a named trace section. A Throwable goes to ExceptionGuard.handle
        // and is rethrown only when that call returns false.
        TraceLogger.begin("SubUpdowngradePackageFragment@ba2a.initView$4$3$1");
        try {
            refreshViews();
        } catch (Throwable e) {
            if (!ExceptionGuard.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("SubUpdowngradePackageFragment@ba2a.initView$4$3$1");
    }
}
