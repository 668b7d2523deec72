/*
 * Maps a selection key (iap id plus base plan id) to a LiveData already holding the matching
 * product from the view model's current product list.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import kotlin.jvm.functions.Function1

internal class SelectedProductLookup(
    private val viewModel: PackagePageViewModel,
) : Function1<ProductSelectionHelperDataC, LiveData<SubscriptionProductDetailWithTemplateInfo>> {
    // Returns a one-off LiveData holding the product that matches the selection at call time
    override fun invoke(it: ProductSelectionHelperDataC) : LiveData<SubscriptionProductDetailWithTemplateInfo> {
        val data = MutableLiveData<SubscriptionProductDetailWithTemplateInfo>()
        // Both ids must match, and the first match wins. With no product info or no match, the
        // LiveData's value is null.
        data.value = viewModel.productInfo.value?.productList?.find { product ->
            product.templateInfo?.iapId == it.iapId && product.templateInfo?.basePlanId == it.basePlanId
        }
        return data
    }
}
