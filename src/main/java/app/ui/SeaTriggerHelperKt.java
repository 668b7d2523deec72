/*
 * Two entry points that open the address selector for a trigger. triggerAddressSelect calls
 * showAddressSelector directly, passing the product's cached rewards as JSON and the context's
 * popup id value. triggerAddressSelectFull instead launches SeaTriggerCheckPopUp on the main
 * dispatcher in the view model's scope and hands it every argument.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.List;

public final class SeaTriggerHelperKt {

    public static final void triggerAddressSelect(final TriggerContext triggerContext, SeaPdpViewModel seaPdpViewModel, String str) {
        SeaPdpDailyMetrics seaPdpDailyMetrics = ProductRewardsCache.dailyMetrics;
        // The rewards come from ProductRewardsCache by product id and are serialized before the
        // call.
        triggerContext.showAddressSelector(seaPdpViewModel, JsonUtils.toJson(ProductRewardsCache.get(seaPdpViewModel.getProductId())), triggerContext.getId().getValue(), null, null, str, "c5815.d14808", null);
    }

    public static final void triggerAddressSelectFull(final TriggerContext triggerContext, final SeaPdpViewModel seaPdpViewModel, final String str, final Integer num, final String str2, final List<Region> list, final String str3, final String str4, final String str5) {
        // Returns once the coroutine is launched; the work then runs on the main dispatcher in
        // viewModelScope, which is cancelled when the view model is cleared.
        CoroutineLauncher.launchOn(ViewModelKt.getViewModelScope(seaPdpViewModel), CoroutineDispatchers.mainDispatcher, null, new SeaTriggerCheckPopUp(seaPdpViewModel, str, num, str2, list, str3, str5, str4, triggerContext, null), 2);
    }

}
