/*
 * Handles a change of the selected subscription package's product detail. It sets the footer text
 * from the renewal period and full price, sends the template's promotion text, recurring flag and
 * renewal period to the view model, and logs a package-switch click event. A null detail or
 * template still clears the footer and still sends the event, with a null package id.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TagInfo;
import webcast.api.sub.TemplateInfo;

public final class SubPackageChangeObserver<T> implements Observer {

    public final SubUpdowngradePackageFragment fragment;

    public SubPackageChangeObserver(SubUpdowngradePackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        SubscriptionProductDetailWithTemplateInfo productDetailWithTemplate = (SubscriptionProductDetailWithTemplateInfo) t;

        String fullPrice = SubscriptionPackageUtils.getFullPrice(productDetailWithTemplate);
        TemplateInfo currentTemplate = productDetailWithTemplate != null ? productDetailWithTemplate.getTemplateInfo() : null;
        // Without a template the period is 0, which selects the empty footer text.
        int renewalPeriod = currentTemplate != null ? currentTemplate.renewalPeriod : 0;
        boolean recurring = SubscriptionPackageUtils.isRecurringTemplate(productDetailWithTemplate != null ? productDetailWithTemplate.getTemplateInfo() : null);

        TextView textView = this.fragment.footerText;
        if (textView != null) {
            // Period 1 fills the first string with the full price alone. A period above 1, such as
            // 6, fills the second string with 6 and the price. 0 or below gives an empty string.
            textView.setText(
                    renewalPeriod == 1 ? DisplayUtils3.getStringFormatted(R.string.uq8, fullPrice) : renewalPeriod > 1 ? DisplayUtils3.getStringFormatted(R.string.uq9, Integer.valueOf(renewalPeriod), fullPrice) : ""
            );
        }

        UpDowngradePackageViewModel upDowngradePackageViewModel = this.fragment.viewModel;
        if (upDowngradePackageViewModel != null) {
            // The text becomes null if the detail, template, tag info or term list is missing, and
            // stays empty for an empty list. Otherwise it is the offer text when offer info
            // exists, or the first term description when it does not.
            String promotionText = "";
            TemplateInfo templateInfo1;
            TagInfo tagInfo;
            List<String> promotionTermDesc;
            if (productDetailWithTemplate != null
                    && (templateInfo1 = productDetailWithTemplate.getTemplateInfo()) != null
                    && (tagInfo = templateInfo1.tagInfo) != null
                    && (promotionTermDesc = tagInfo.promotionTermDesc) != null) {
                if (promotionTermDesc.size() > 0) {
                    TemplateInfo templateInfo2 = productDetailWithTemplate.getTemplateInfo();
                    OfferInfo offerInfo;
                    if (templateInfo2 != null
                            && (offerInfo = templateInfo2.offerInfo) != null) {
                        promotionText = OfferTextUtils.buildOfferText(offerInfo, productDetailWithTemplate.getSubscriptionProductDetail());
                    } else {
                        promotionText = ListProtector.get(promotionTermDesc, 0);
                    }
                }
            } else {
                promotionText = null;
            }

            Integer num;
            // This boxed period is null, not 0, when there is no template, unlike the int used for
            // the footer.
            if (productDetailWithTemplate != null && productDetailWithTemplate.getTemplateInfo() != null) {
                num = productDetailWithTemplate.getTemplateInfo().renewalPeriod;
            } else {
                num = null;
            }
            upDowngradePackageViewModel.updateUpDowngradeState(
                    null,
                    recurring,
                    promotionText,
                    null,
                    null,
                    num
            );
        }

        TemplateInfo templateInfo = productDetailWithTemplate != null ? productDetailWithTemplate.getTemplateInfo() : null;

        Map<String, String> map = this.fragment.eventParams;
        String packageId = productDetailWithTemplate != null && productDetailWithTemplate.getTemplateInfo() != null ? productDetailWithTemplate.getTemplateInfo().packageId : null;

        // The lookup runs even when the package id is null; its result is reported through
        // reportPackageInfo after the template price.
        PackagePrivilegeModel findPackageInfo = this.fragment.findPackageInfo(packageId);

        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_sub_package_switch_click");
        // Channel globals are set before the fragment's event parameters are added.
        createEvent.setChannelGlobals();
        createEvent.putAllParams(map);

        PriceTierHelper.reportTemplatePriceChecked(createEvent, templateInfo);
        PriceTierHelper.reportPackageInfo(createEvent, findPackageInfo);

        createEvent.send();
    }
}
