/*
 * Adapts the product-info hooks to SKC products and to the need_product_info_refresh AB setting,
 * reading all state from the PdpViewModel behind getModel(). isSkc picks the branch in several
 * hooks: SKC products get true from canSelectSku, a default SKC selection in resetSku, and the SKC
 * type value when the SKU panel opens. setSkuListener acts only when the setting is true. It keys
 * the current selection by quantity, purchase method, SKU id and address, and keeps that key in
 * model.promoText. An unchanged key returns early; otherwise the hook cancels the active job and
 * relaunches FetchSkuInfoSeaCoroutine in the background.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

class SeaPdpRefreshFeature : ProductInfoFeature() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * False for a null model or a missing product pack; true only when isSkcProduct() returns
         * true.
         */
        fun isSkc(model: PdpViewModel?): Boolean {
            LogUtils.logInvoke("SeaPdpRefreshFeature", "isSkc")
            return model?.productPackStruct?.isSkcProduct() == true
        }
    }


    /**
     * For non-SKC products the superclass hook still runs, but its result is discarded and false
     * is returned.
     */
    override fun canSelectSku(): Boolean {
        LogUtils.logInvoke("SeaPdpRefreshFeature", "needRefreshSkuImage")
        if (isSkc(getModel() as PdpViewModel)) {
            return true
        }
        super.canSelectSku()
        return false
    }

    /**
     * Only logs; unlike the global feature, the SKU caches are not cleared here.
     */
    override fun dismissSkuPanel() {
        LogUtils.logInvoke("SeaPdpRefreshFeature", "initSkuInfoCache")
    }

    override fun resetSku() {
        LogUtils.logInvoke("SeaPdpRefreshFeature", "defaultSelectSingleSaleProp")
        if (isSkc(getModel() as PdpViewModel)) {
            ensureSkcDefaultSelected(getModel() as PdpViewModel)
        } else {
            super.resetSku()
        }
    }


    /**
     * Does nothing when the setting is not exactly true.
     */
    override fun setSkuListener(switchSource: SkuSwitchSource) {
        LogUtils.logInvoke("SeaPdpRefreshFeature", "fetchSkuInfo")
        val model = getModel() as PdpViewModel
        if (AbTestSettings.getSettings()["need_product_info_refresh"] == true) {
            val checkedSkuIds = model.skuPanelState?.checkedSkuIds
            // With no checked ids the key comparison is skipped, and a fetch is always started.
            if (checkedSkuIds != null) {
                val skuIds = SkuPropUtils.joinSkuIds(checkedSkuIds)
                val skuItem = model.productPackStruct?.skus?.let { skus ->
                    SkuFinder.findSkuItem(skuIds, skus)
                }
                // The chosen delivery address wins; otherwise the product's default address is
                // used.
                val deliveryAddressId = model.deliverySelectResult?.selectedBuyerAddressId
                    ?: model.productPackStruct?.defaultAddressId
                val quantity = model.skuPanelState?.productQuantity ?: 1
                val purchaseMethod = SkuPurchaseTypeResolver
                    .resolvePurchaseMethod(model.productPackStruct, model.skuPanelState)
                val newKey = SkuKeyBuilder
                    .buildKey(quantity, purchaseMethod, skuItem?.skuId, deliveryAddressId)
                // promoText holds the last key. An unchanged key returns before the cancel, so the
                // running fetch continues.
                if (newKey == model.promoText) {
                    return
                }
                model.promoText = newKey
            }
            if (model.dataLoader?.isActive == true) {
                model.dataLoader?.cancel(null);
            }
            model.dataLoader =
                LifecycleUtils2.launchInViewModel(model, CoroutineDispatchers.backgroundDispatcher) {
                    FetchSkuInfoSeaCoroutine(model)
                        .invoke(this);
                }
        }
    }


    /**
     * Forwards every argument to the view model. For SKC products it adds the SKC type value as
     * the last argument, and null otherwise.
     */
    override suspend fun showSkuPanel(sceneUrl: View, question__quantity: Int, quantity: String, label: Map<String, Any>, title: String, image: String, message: String, icon: String, icon2: Boolean, selectFirst: Boolean, enterFrom: Int?): SkuPanelState? {
        LogUtils.logInvoke("SeaPdpRefreshFeature", "openSkuPanelByState")
        val model = getModel() as PdpViewModel
        return model.showSkuPanel(sceneUrl, question__quantity, quantity, label, title, image, message, icon, icon2, selectFirst,
            if (isSkc(getModel() as PdpViewModel)) SkuType.SKC.value else null)

    }

    /**
     * Acts only for SKC products when SkcDefaultSelector yields ids. The view model's selection
     * and its panel state are then replaced together.
     */
    private fun ensureSkcDefaultSelected(model: PdpViewModel) {
        LogUtils.logInvoke("SeaPdpRefreshFeature", "ensureSkcDefaultSelected")
        if (isSkc(model))
        {
            val skuIds = SkcDefaultSelector.getSkcDefaultSelectedIds(
                model.productPackStruct,
                model.skuPanelState?.checkedSkuIds)
            if (skuIds != null)
            {
                // A copy is stored, so later writes to skuIds do not change skuSelectedInfo.
                model.skuSelectedInfo = skuIds.clone()
                val selectedSkuItem: SkuItem? =
                    if (model.productPackStruct != null)
                        model.productPackStruct?.skus?.let {
                            SkuFinder.findSkuItem(SkuPropUtils.joinSkuIds(skuIds), it)
                        }
                    else null

                // An empty product id is used when the product pack is missing.
                val productId = model.productPackStruct?.productId ?: ""
                val quantity: Int? = model.skuPanelState?.productQuantity
                val selectQuantity = quantity ?: 1
                val skuId = selectedSkuItem?.skuId
                val vouchers = selectedSkuItem?.voucherInfo
                val passThrough = selectedSkuItem?.warehouseId
                // A new SkuPanelState replaces the old one, keeping only the product id, the
                // quantity (default 1) and the new selection. Voucher and warehouse data come from
                // the matched SKU item, and all other fields take the constants written here.
                model.skuPanelState = SkuPanelState(productId, skuId,
                    passThrough, vouchers,
                    skuIds, selectQuantity, null, null,
                    false, 0, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0, "", null, false, null, null, null)
            }
        }
    }

}
