/*
 * Connects the logistic panel to PDP refresh. refreshPdpFromLogisticPanel follows the
 * need_product_info_refresh AB setting and is true only when that value is exactly true, so a
 * missing or non-boolean value counts as false. refreshPdp empties both SKU-info maps of the view
 * model's cache.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class SeaLogisticModuleFeature : BaseComponent<PdpViewModel>(), PdpRefreshable {
    override fun refreshPdpFromLogisticPanel(): Boolean {
        LogUtils.logInvoke("SeaLogisticModuleFeature", "refreshPdpFromLogisticPanel")
        return AbTestSettings.getSettings()["need_product_info_refresh"] == true
    }

    override fun isFeatureEnabled(): Boolean {
        return true;
    }


    override fun refreshPdp() {
        LogUtils.logInvoke("SeaLogisticModuleFeature", "clearSkuCache")
        val pdpViewModel: PdpViewModel = getModel() as PdpViewModel
        val cache = pdpViewModel.skuInfoCache
        cache.skuInfoMap.clear()
        cache.logisticCache.clear()
    }
}
