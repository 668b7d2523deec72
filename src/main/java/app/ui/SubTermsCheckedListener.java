/*
 * Keeps the component's isPulsing flag equal to the terms checkbox, which SubBuyClickListener uses
 * to allow or block purchases. Only checking also stamps startTimeMillis and logs an
 * agreement-checked event. That event carries the page entrance, the template info and the
 * checkbox setting's value.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.BottomSubscribeComponent;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

public final class SubTermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomSubscribeComponent component;
    public final SubscriptionProductDetailWithTemplateInfo info;

    public SubTermsCheckedListener(BottomSubscribeComponent component, SubscriptionProductDetailWithTemplateInfo info) {
        this.component = component;
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        BottomSubscribeComponent component = this.component;
        // Written on both check and uncheck. Unchecking clears the flag but keeps the previous
        // startTimeMillis.
        component.isPulsing = isChecked;
        if (isChecked) {
            // Overwritten on every check, so a check at 4,000 and a buy tap at 9,000 give
            // sinceStart 5,000 ms in the buy listener.
            component.startTimeMillis = System.currentTimeMillis();
            PackageUiState sourceData = this.component.getSourceData();
            PackageDetail pageInfo;
            String showEntrance;
            if (sourceData != null && (pageInfo = sourceData.pageInfo) != null) {
                showEntrance = pageInfo.showEntrance;
            } else {
                showEntrance = null;
            }
            // With no info the template info is logged as null.
            SubscriptionProductDetailWithTemplateInfo info = this.info;
            GuideTracker.logAgreementChecked(showEntrance, info != null ? info.getTemplateInfo() : null, LiveGiftSubTermsCheckboxSetting.INSTANCE.getValue());
        }
    }
}
