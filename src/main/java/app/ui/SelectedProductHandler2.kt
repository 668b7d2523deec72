/*
 * Applies a newly selected product to the page. It logs the product's iap id and advances the
 * assem's euRegionCache flag. It then pushes the recurring flag, promotion text, renewal period,
 * free-trial flag and display price into the page view model in one updateState call. A null
 * selection still updates the page, using fallbacks for every field.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.ScrollablePackageContentAssem
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import com.bytedance.mt.protector.impl.collections.ListProtector

internal class SelectedProductHandler2(
    private val assem: ScrollablePackageContentAssem,
) : (SubPackagePageAssemVM, SubscriptionProductDetailWithTemplateInfo?) -> Unit {
    override fun invoke(receiverVm: SubPackagePageAssemVM, selectedProduct: SubscriptionProductDetailWithTemplateInfo?) {

        SLog.i(
            "SubPackageNative",
            "Selected product id: ${selectedProduct?.templateInfo?.iapId}"
        )

        System.currentTimeMillis()
        // Unset becomes false on the first selection, false becomes true on the next
        if (assem.euRegionCache == null) {
            assem.euRegionCache =
                false
        } else if (assem.euRegionCache == false){
            assem.euRegionCache =
                true
        }

        val recurring =
            SubscriptionPackageUtils.isRecurringTemplate(selectedProduct?.templateInfo)
        // The view model is fetched from the assem on each call rather than held by this handler.
        val vm = assem.getPageAssemVM()
        vm.updateState(
            isRecurring =
                recurring,
            promotionText =
                (selectedProduct
                    ?.templateInfo
                    ?.tagInfo
                    ?.promotionTermDesc
                    ?.let {
                        // An empty term list yields "". Otherwise an offer text is built when
                        // offer info exists, else the first term is used. A null from either path
                        // also becomes "".
                        when {
                            it.size <= 0 ->
                                ""

                            else -> {
                                val offerInfo = selectedProduct.templateInfo?.offerInfo
                                (if (offerInfo != null) {
                                    OfferTextUtils.buildOfferText(offerInfo, selectedProduct.subscriptionProductDetail)
                                } else {
                                    ListProtector.get(it, 0)
                                }) ?: ""
                            }
                        }
                    } ?: ""),
            renewalPeriod =
                (selectedProduct?.templateInfo?.renewalPeriod ?: 1),
            subIsFreeTrial =
                selectedProduct
                    ?.let {
                        // Nothing selected counts as no free trial.
                        SubscriptionPackageUtils.isFreeTrial7Days(it)
                    } ?: false,
            priceDisplay =
                PriceUtil.getDisplayPrice(selectedProduct),
        )
    }
}
