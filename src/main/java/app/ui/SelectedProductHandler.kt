/*
 * Handles a product selection for the scrollable package content, as a two-argument callback that
 * uses only its second argument. It follows the same flow as the fragment observer: logging,
 * advancing the isSubscribed flag, and building offer text. It then writes the offer, price,
 * renewal and trial state into the assem's view model.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.ScrollablePackageContentAssem
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import com.bytedance.mt.protector.impl.collections.ListProtector

class SelectedProductHandler(
    val assem: ScrollablePackageContentAssem
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument is ignored.
        val typed = p2 as PGCSubscriptionProductDetailWithTemplateInfo?
        LiveLogger.log("SubPackageNative", "Selected product id: ${typed?.templateInfo?.iapId}")
        System.currentTimeMillis()
        // null becomes false, false becomes true, and true stays true.
        if (assem.isSubscribed == null) {
            assem.isSubscribed = false
        } else if (assem.isSubscribed == false) {
            assem.isSubscribed = true
        }
        val isOneTime = PgcSubscriptionHelper.isOneTimeTemplate(typed?.templateInfo)
        val vm = assem.packagePageVm()
        // A missing or empty term list gives ""; otherwise offer text is used when offer info
        // exists, else the first term.
        val text = typed?.templateInfo?.tagInfo?.promotionTermDesc?.takeIf { !it.isNullOrEmpty() }?.let { terms ->
            val offerInfo = typed.templateInfo?.offerInfo
            if (offerInfo != null) {
                PgcOfferTextUtils.buildOfferText(offerInfo, typed.subscriptionProductDetail)
            } else {
                ListProtector.get(terms, 0)
            }
        } ?: ""
        SubPackagePageAssemVM.updateState(
            vm,
            null,
            isOneTime,
            text,
            null,
            null,
            typed?.templateInfo?.renewalPeriod ?: 1,
            typed?.let { PgcSubscriptionHelper.isFreeTrial7Days(it) } ?: false,
            PriceTextUtils.getPriceDisplay(typed),
            null,
            3187
        )
    }
}
